// Stand-in for the Bukkit API, not the real server: colour codes, handed on to bungeecord-chat.
package org.bukkit;

public final class ChatColor {
    public static String translateAlternateColorCodes(char znak, String tekst) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(znak, tekst);
    }
}
