/*
 * Holds chat emoji shortcuts as a shared map from trigger text to replacement text, edited and
 * listed through commands and persisted under the "emojis" section of the "emoji" storage. zaladuj
 * adds each stored pair into the existing map without clearing it first, and wyladuj writes the
 * whole map back.
 */
package com.github.norritra.komenda;

import com.github.norritra.Main;
import com.github.norritra.Pliki;
import com.github.norritra.Wiadomosci;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;

public class Emotki {

    static HashMap<String,String> emotki = new HashMap<>();

    /**
     * An existing trigger is never overwritten; it has to be removed first.
     */
    public static String dodaj(String tekst, String zastep){
        if(!emotki.containsKey(tekst)) {
            emotki.put(tekst, zastep);
            return Wiadomosci.wiad("command-addemoji");
        }else{
            return Wiadomosci.wiad("command-addemoji-error");
        }
    }
    public static String usun(String tekst){
        if(emotki.containsKey(tekst)) {
            emotki.remove(tekst);
            return Wiadomosci.wiad("command-removeemoji");
        }else{
            return Wiadomosci.wiad("command-removeemoji-error");
        }
    }
    /**
     * HashMap keeps no fixed order, so the listing order can change after edits.
     */
    public static String lista(){
        String tekst = Wiadomosci.wiad("command-listemojis")+"\n";
        for (String str: emotki.keySet()) {
            tekst = tekst + Wiadomosci.wiad("command-emoji-format").replace("{emoji-text}",str).replace("{emoji-replace}",emotki.get(str))+"\n";
        }
        return tekst;
    }
    public static void zaladuj(){
        YamlConfiguration zapis = Pliki.konfiguracja("emoji");

        Main.plugin.getLogger().info("Loading emojis");
        // Only the direct keys of the section are read (getKeys(false)), so each trigger is one
        // key whose value is its replacement.
        Set<String> emotkiList = zapis.getConfigurationSection("emojis").getKeys(false);
        for (String str: emotkiList) {
            String zastep = zapis.getString("emojis."+str);
            emotki.put(str,zastep);
        }
        Main.plugin.getLogger().info("Emojis loaded.");
    }
    public static void wyladuj(){
        try {
            YamlConfiguration zapis = Pliki.konfiguracja("emoji");
            Main.plugin.getLogger().info("Saving emotes.");

            // The whole section is written anew, so removed keys leave the file too.
            zapis.set("emojis", emotki);
            zapis.save(Pliki.plik("emoji"));

            Main.plugin.getLogger().info("Emotes saved!");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Returns the live map, so lookups see command edits at once.
     */
    public static HashMap<String,String> getHash(){
        return emotki;
    }
}
