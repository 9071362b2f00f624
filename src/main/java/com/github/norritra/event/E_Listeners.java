/*
 * Hooks chat and command events into the filters in E_Eventy. Chat is always cancelled and rebuilt
 * from ChatFormat, then sent as a broadcast, so any early return drops the message. Commands pass
 * through with emoji swapped in, and the filters run only for commands listed in
 * Wulgaryzmy.komendy.
 */
package com.github.norritra.event;

import com.github.norritra.Config;
import com.github.norritra.Main;
import com.github.norritra.komenda.Wulgaryzmy;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class E_Listeners implements Listener {

    @EventHandler
    public void chat(AsyncPlayerChatEvent e) {
        //Blokowanie standardowej wiadomosci
        e.setCancelled(true);
        //Sprawdzanie czy chat jest wlaczony
        if (!E_Eventy.czyChatWlaczony(e.getPlayer())) {
            return;
        }
        //Wykrywanie i blokowanie antyslow
        String wiad = E_Eventy.czyWykrytoWulgaryzm(e.getPlayer(), e.getMessage(), true);
        // A non-null result means a bad word was found; the returned text has matches swapped for
        // BadWordReplace, or is unchanged when cancelling or when that setting is empty.
        if(wiad != null){
            if(Config.getBoolean("BadWordCanceled")) return;
            if(!Config.getString("BadWordReplace").equalsIgnoreCase("")) e.setMessage(wiad);
        }
        if (E_Eventy.czyWykrytoReklame(e.getPlayer(), e.getMessage(), true)) {
            return;
        }
        e.setMessage(E_Eventy.wiadomoscEmotki(e.getPlayer(), e.getMessage()));
        String format = ChatColor.translateAlternateColorCodes('&',Config.getString("ChatFormat").replace("{display}", e.getPlayer().getDisplayName()).replace("{player}",e.getPlayer().getName()));
        // Display name and name go in before colour translation and PlaceholderAPI placeholders
        // after it, so the second translation below also colours text coming from placeholders.
        if(Main.pAPI) format = PlaceholderAPI.setPlaceholders(e.getPlayer(), format);
        format = ChatColor.translateAlternateColorCodes('&',format);
        e.setMessage(E_Eventy.pokolorujWiadomosc(e.getPlayer(),e.getMessage()));
        // The message goes in last, so braces it contains are never treated as format
        // placeholders, and its & codes were translated only for players with dchat.colors.
        format = format.replace("{message}", e.getMessage());
        Bukkit.broadcastMessage(format);
    }

    @EventHandler
    public void komenda(PlayerCommandPreprocessEvent e) {
        boolean czySprawdzac = false;
        //Sprawdza czy ma sprawdzac komendy czy nie
        String[] komenda = e.getMessage().split(" ");
        // ALL filters every command; otherwise the first word, slash included as in /msg, must
        // equal a listed entry ignoring case.
        if (Wulgaryzmy.komendy.contains("ALL")) {
            czySprawdzac = true;
        } else {
            for (String komendaConfig : Wulgaryzmy.komendy) {
                if (komenda[0].equalsIgnoreCase(komendaConfig)) {
                    czySprawdzac = true;
                    break;
                }
            }
        }

        // The plugin's own /dchat command is never changed or filtered.
        if (!komenda[0].equalsIgnoreCase("/dchat")) {
            e.setMessage(E_Eventy.wiadomoscEmotki(e.getPlayer(), e.getMessage()));
            if (czySprawdzac) {
                //Sprawdzanie czy chat jest wlaczony
                if (!E_Eventy.czyChatWlaczony(e.getPlayer())) {
                    e.setCancelled(true);
                    return;
                }
                //Wykrywanie i blokowanie antyslow
                String wiad = E_Eventy.czyWykrytoWulgaryzm(e.getPlayer(), e.getMessage(), true);
                if(wiad != null){
                    if(Config.getBoolean("BadWordCanceled")) {
                        e.setCancelled(true);
                        return;
                    }
                    e.setMessage(wiad);
                }
                if (E_Eventy.czyWykrytoReklame(e.getPlayer(), e.getMessage(), true)) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
