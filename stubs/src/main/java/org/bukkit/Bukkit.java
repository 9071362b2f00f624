// Stand-in for the Bukkit API, not the real server: static access to the stand-in Server.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static int broadcastMessage(String wiadomosc) {
        return server.broadcastMessage(wiadomosc);
    }

    public static int broadcast(String wiadomosc, String permisja) {
        return server.broadcast(wiadomosc, permisja);
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
