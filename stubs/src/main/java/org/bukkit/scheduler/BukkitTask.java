// Stand-in for the Bukkit API, not the real server: a task waiting for its tick.
package org.bukkit.scheduler;

public class BukkitTask {
    final Runnable zadanie;
    final long okres;
    long nastepnyTick;
    boolean anulowane;

    BukkitTask(Runnable zadanie, long nastepnyTick, long okres) {
        this.zadanie = zadanie;
        this.nastepnyTick = nastepnyTick;
        this.okres = okres;
    }

    public void cancel() {
        anulowane = true;
    }
}
