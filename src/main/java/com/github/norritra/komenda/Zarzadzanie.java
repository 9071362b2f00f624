/*
 * Holds the chat on/off switch plus the chat-clearing and message-check actions used by the main
 * command. chatWlaczony is a shared public flag that starts true, and each toggle returns reply
 * text saying whether the state changed.
 */
package com.github.norritra.komenda;

import com.github.norritra.Wiadomosci;
import com.github.norritra.event.E_Eventy;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Zarzadzanie {

    public static boolean chatWlaczony = true;

    public static String wlacz(){
        if(!chatWlaczony) {
            chatWlaczony = true;
            return Wiadomosci.wiad("command-chat-on");
        }else{
            return Wiadomosci.wiad("command-chat-on-error");
        }
    }
    public static String wylacz(){
        if(chatWlaczony) {
            chatWlaczony = false;
            return Wiadomosci.wiad("command-chat-off");
        }else{
            return Wiadomosci.wiad("command-chat-off-error");
        }
    }
    public static void wyczysc(CommandSender sender, boolean silent){
        // A hundred blank broadcasts push earlier lines out of view before the notice is sent.
        for (int i = 0 ; i < 100; i++) {
            Bukkit.broadcastMessage(" ");
        }
        if(silent) {
            Bukkit.broadcastMessage(Wiadomosci.wiad("command-chat-clear-silent"));
        }else{
            Bukkit.broadcastMessage(Wiadomosci.wiad("command-chat-clear").replace("{player}",sender.getName()));
        }
    }
    public static String sprawdz(Player player, String wiad){
        // Reports a hit when the bad-word check returns anything non-null or the advertisement
        // check returns true.
        if(E_Eventy.czyWykrytoWulgaryzm(player,wiad,false) != null||E_Eventy.czyWykrytoReklame(player,wiad,false)) return Wiadomosci.wiad("command-check");
        else return Wiadomosci.wiad("command-check-error");
    }

}
