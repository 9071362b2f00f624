/*
 * Plugin entry point: on enable it stores the instance in a static field that the rest of the
 * plugin reads, records whether PlaceholderAPI is installed, wires the dchat command and the chat
 * listener, then loads files and data; on disable it unloads that data.
 */
package com.github.norritra;

import com.github.norritra.event.E_Listeners;
import com.github.norritra.komenda.GlownaKomenda;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Main plugin;
    /**
     * Read by E_Listeners so PlaceholderAPI is only called when that plugin is present.
     */
    public static boolean pAPI = false;
    public void onEnable() {
        plugin = this;
        //Sprawdzanie czy jest PlaceHolderAPI
        if (sprawdzCzyJestPlugin("PlaceholderAPI")) {
            pAPI = true;
        }
        //Rejestrowanie komendy
        plugin.getCommand("dchat").setExecutor(new GlownaKomenda());

        //Rejestrowanie eventu
        getServer().getPluginManager().registerEvents(new E_Listeners(), plugin);

        //Ladowanie plikow i danych (Ladowanie.java)
        Ladowanie.zaladuj();
        plugin.getLogger().log(Level.INFO, "Wlaczam plugin DMC-CHAT");
    }

    public void onDisable() {
        //Wyladowanie danych (Ladowanie.java)
        Ladowanie.wyladuj();
        plugin.getLogger().log(Level.INFO, "Wylaczam plugin DMC-CHAT");
    }

    private boolean sprawdzCzyJestPlugin (String nazwa){
        if (plugin.getServer().getPluginManager().getPlugin(nazwa)!=null){
            return true;
        }
        return false;
    }
}
