// Stand-in for PlaceholderAPI, which no registry here serves: fills the one placeholder %player_name%.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
    public static String setPlaceholders(Player player, String tekst) {
        return tekst.replace("%player_name%", player.getName());
    }
}
