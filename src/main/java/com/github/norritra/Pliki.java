/*
 * Copies the bundled YAML files into the data folder and resolves or loads them by base name,
 * adding .yml; zapisConfig updates a key in the shared Config.config and rewrites config.yml, so
 * Config.zaladuj must have run first.
 */
package com.github.norritra;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Pliki {
    public static void zaladuj(){
        // With replace set to false an existing file is left as it is, so edits made to it survive
        // restarts.
        Main.plugin.saveResource("config.yml", false);
        Main.plugin.saveResource("messages.yml", false);
        Main.plugin.saveResource("emoji.yml", false);
        Main.plugin.saveResource("automessages.yml", false);
        Main.plugin.saveResource("badwords.yml", false);
    }
    public static File plik(String nazwa){
        return new File(Main.plugin.getDataFolder() + "/" + nazwa + ".yml");
    }
    public static YamlConfiguration konfiguracja(String nazwa){
        return YamlConfiguration.loadConfiguration(plik(nazwa));
    }
    public static void zapisConfig(String nazwa, Object wartosc){
        try {
            Config.config.set(nazwa, wartosc);
            Config.config.save(plik("config"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
