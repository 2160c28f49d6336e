// Stand-in for Paper's server API: a player enters a portal.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Unlike Paper's event, this has no setTo, so the destination is fixed.
 */
public class PlayerPortalEvent extends PlayerEvent implements Cancellable {
    private final Location from;
    private final Location to;
    private boolean cancelled;

    public PlayerPortalEvent(Player player, Location from, Location to) {
        super(player);
        this.from = from;
        this.to = to;
    }

    public Location getFrom() {
        return from;
    }

    public Location getTo() {
        return to;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
