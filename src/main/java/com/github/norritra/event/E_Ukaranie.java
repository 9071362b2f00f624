/*
 * Reacts to a detected bad word or advertisement: it tells the sender, sends an alert with the
 * detected text highlighted to players holding the notify permission and to the log, and when
 * czyUkarac is set runs the configured punishment commands from the console.
 */
package com.github.norritra.event;

import com.github.norritra.Config;
import com.github.norritra.Main;
import com.github.norritra.Wiadomosci;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class E_Ukaranie {
    public static void wulgaryzm(Player gracz, String wiadomosc, String wykryte, boolean czyUkarac) {
        //Powiadomienie gracza
        gracz.sendMessage(Wiadomosci.wiad("badword-detection-player"));
        //Powiadomienie uprawnionych graczy i konsoli
        wiadomosc = wiadomosc.replaceAll("(?iu)"+Pattern.quote(wykryte),Matcher.quoteReplacement(Wiadomosci.wiad("badword-format")).replace("{badword}", "$0"));
        wiadomosc = Wiadomosci.wiad("badword-detection-alert").replace("{player}", gracz.getName()).replace("{message}", wiadomosc);
        Bukkit.broadcast(wiadomosc, "dchat.notify.badword");
        Main.plugin.getLogger().log(Level.INFO, wiadomosc);
        //Wykonywanie komend
        if (czyUkarac) wykonajKomendy(gracz, Config.getList("BadWordCommand"));
    }
    public static void wykonajKomendy (Player gracz, ArrayList<String> listaKomend){
        // Queued onto the main server thread, since the chat event that leads here can fire off
        // it; {player} in each command becomes the sender's name.
        Bukkit.getScheduler().runTask(Main.plugin, new Runnable() {
            @Override
            public void run() {
                for (String komenda : listaKomend) {
                    komenda = komenda.replace("{player}", gracz.getName());
                    Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), komenda);
                }
            }
        });
    }

    public static void reklama(Player gracz, String wiadomosc, String wykryte, boolean czyUkarac) {
        //Powiadomienie gracza
        gracz.sendMessage(Wiadomosci.wiad("advertisement-detection-player"));
        //Powiadomienie uprawnionych graczy i konsoli
        wiadomosc = wiadomosc.replaceAll("(?iu)"+Pattern.quote(wykryte), Matcher.quoteReplacement(Wiadomosci.wiad("advertisment-format")).replace("{advertisment}", "$0"));
        wiadomosc = Wiadomosci.wiad("advertisement-detection-alert").replace("{player}", gracz.getName()).replace("{message}", wiadomosc);
        Bukkit.broadcast(wiadomosc, "dchat.notify.adversiment");
        Main.plugin.getLogger().log(Level.INFO, wiadomosc);
        //Wykonywanie komend
        if (czyUkarac) wykonajKomendy(gracz, Config.getList("AdvertisementCommand"));
    }
}
