/*
 * Starts and stops one repeating task that broadcasts the configured automessages in turn, and
 * returns the text to show the command sender for each outcome. watekID is null exactly when no
 * task started here is running.
 */
package com.github.norritra.event;

import com.github.norritra.Config;
import com.github.norritra.Main;
import com.github.norritra.Wiadomosci;
import com.github.norritra.komenda.AutoWiadomosci;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class E_AutoWiadomosci {
    static BukkitTask watekID = null;
    public static String stworzWatek() {
        if (watekID == null) {
            // TimeAutoMessages counts minutes: 20 ticks a second times 60 gives 1200, so 5 becomes
            // 6000 ticks, used both as the first delay and as the period.
            int coIleTickow = Config.getInteger("TimeAutoMessages") * 1200;
            Main.plugin.getLogger().info("I am starting showing automessages ("+ coIleTickow +")");
            if(AutoWiadomosci.getWiadomosci().size() == 0) {
                Bukkit.getServer().getLogger().info("No such automessages.");
                return Wiadomosci.wiad("command-automessages-start-error2");
            }
            // An array so the anonymous task can advance the index; it wraps to 0 after the last
            // message, so with 3 messages the order is 0, 1, 2, 0.
            int[] numerWiad = {0};
                watekID = new BukkitRunnable() {
                    @Override
                    public void run() {
                        String wiadomosc = ChatColor.translateAlternateColorCodes('&',AutoWiadomosci.getWiadomosci().get(numerWiad[0]));
                        wiadomosc = wiadomosc.replace("\\n", "\n");
                        Bukkit.broadcastMessage(wiadomosc);
                        numerWiad[0]++;
                        if(numerWiad[0] >= AutoWiadomosci.getWiadomosci().size()) numerWiad[0]=0;
                    }
                }.runTaskTimer(Main.plugin,coIleTickow,coIleTickow);
            return Wiadomosci.wiad("command-automessages-start");
        }else{
            return Wiadomosci.wiad("command-automessages-start-error");
        }
    }

    public static String zastopujWatek() {
        if(watekID != null) {
            watekID.cancel();
            watekID = null;
            return Wiadomosci.wiad("command-automessages-stop");
        }
        return Wiadomosci.wiad("command-automessages-stop-error");
    }
}
