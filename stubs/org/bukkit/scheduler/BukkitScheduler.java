// Stand-in for Paper's server API: runs tasks on ticks, 20 a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    public static final class Task {
        private final JavaPlugin plugin;
        private final Runnable runnable;
        private final long period;
        private long nextTick;
        private boolean cancelled;

        private Task(JavaPlugin plugin, Runnable runnable, long nextTick, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }

        public void cancel() {
            cancelled = true;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public Task runTask(JavaPlugin plugin, Runnable task) {
        return runTaskTimer(plugin, task, 0, 0);
    }

    // A delay of 0 runs on the next tick; a period of 0 runs once.
    public Task runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(plugin, task, currentTick + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public void cancelTasks(JavaPlugin plugin) {
        tasks.stream().filter(task -> task.plugin == plugin).forEach(Task::cancel);
    }

    /**
     * Time advances only when tick is called; no server loop drives it.
     */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (!task.cancelled && task.nextTick <= currentTick) {
                task.runnable.run();
                task.nextTick += task.period;
                // Paper repeats a period-0 timer every tick; this stub runs it once.
                task.cancelled |= task.period <= 0;
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }
}
