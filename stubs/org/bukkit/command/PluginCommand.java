// Stand-in for Paper's server API: a command of a plug-in, run by its executor.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private final CommandExecutor executor;
    private TabCompleter tabCompleter;

    public PluginCommand(String name, List<String> aliases, CommandExecutor executor) {
        super(name, aliases);
        this.executor = executor;
    }

    /**
     * Bukkit also checks permission and shows usage on false; this stub does neither.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return tabCompleter == null ? List.of() : tabCompleter.onTabComplete(sender, this, alias, args);
    }

    public void setTabCompleter(TabCompleter completer) {
        tabCompleter = completer;
    }
}
