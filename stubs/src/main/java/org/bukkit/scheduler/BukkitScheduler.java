// Stand-in for the Bukkit API, not the real server: runs tasks as the game ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> zadania = new ArrayList<>();
    private long tick;

    public BukkitTask runTask(Plugin plugin, Runnable zadanie) {
        return zaplanuj(zadanie, 1, 0);
    }

    /** Runs after delay ticks (at least the next one), then every period ticks when period is above 0. */
    BukkitTask zaplanuj(Runnable zadanie, long delay, long period) {
        BukkitTask task = new BukkitTask(zadanie, tick + Math.max(1, delay), period);
        zadania.add(task);
        return task;
    }

    /** One game tick passes: the tasks that are due run. */
    public void tick() {
        tick++;
        for (BukkitTask task : new ArrayList<>(zadania)) {
            if (!task.anulowane && task.nastepnyTick <= tick) {
                // An exception here ends the tick; Bukkit logs it and goes on.
                task.zadanie.run();
                task.nastepnyTick += task.okres;
                task.anulowane |= task.okres <= 0;
            }
        }
        zadania.removeIf(task -> task.anulowane);
    }
}
