/*
 * Holds the parsed config.yml in one static field and gives typed reads by key, so settings are
 * read through here only after zaladuj has loaded the file; Pliki.zapisConfig writes back through
 * the same field.
 */
package com.github.norritra;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
    public static YamlConfiguration config;
    public static void zaladuj(){
        config = Pliki.konfiguracja("config");
    }
    public static Location getLocation(String nazwa){
        if(config.getLocation(nazwa) != null){
            return config.getLocation(nazwa);
        }
        return null;
    }
    /**
     * Missing keys read as 0 here and as false in getBoolean, following the YamlConfiguration
     * defaults.
     */
    public static int getInteger(String nazwa){
        return config.getInt(nazwa);
    }
    public static boolean getBoolean(String nazwa){
        return config.getBoolean(nazwa);
    }
    public static ArrayList getList(String nazwa){
        return (ArrayList) config.getList(nazwa);
    }

    public static Double getDouble(String nazwa) {
        return config.getDouble(nazwa);
    }

    public static String getString(String nazwa) {
        return config.getString(nazwa);
    }
}
