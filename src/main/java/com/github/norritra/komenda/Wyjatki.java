/*
 * Holds two exception lists whose entries are cut out of a message before it is checked. The word
 * exceptions can be edited and are stored under "exceptions" in the "badwords" storage. The
 * advertisement exceptions come from the AdvertisementExceptions option of the main config. Only
 * the word list is changed by commands and written back in wyladuj; the advertisement list is
 * replaced on each load when the option exists.
 */
package com.github.norritra.komenda;

import com.github.norritra.Config;
import com.github.norritra.Main;
import com.github.norritra.Pliki;
import com.github.norritra.Wiadomosci;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class Wyjatki {
    private static ArrayList<String> wyjatkiSLOWA = new ArrayList<>();
    private static ArrayList<String> wyjatkiREKLAMA = new ArrayList<>();

    public static String dodaj(String text){
        // Comparisons are exact and case-sensitive, so "Test" and "test" can both be stored.
        if(wyjatkiSLOWA.contains(text)){
            return Wiadomosci.wiad("command-addexception-error");
        }else {
            wyjatkiSLOWA.add(text);
            return Wiadomosci.wiad("command-addexception");
        }
    }
    public static String usun(String text){
        if (wyjatkiSLOWA.contains(text)) {
            // remove(Object) takes out only the first equal entry; dodaj refuses duplicates.
            wyjatkiSLOWA.remove(text);
            return Wiadomosci.wiad("command-removeexception");
        }else{
            return Wiadomosci.wiad("command-removeexception-error");
        }
    }
    public static void zaladuj(){
        YamlConfiguration zapis = Pliki.konfiguracja("badwords");
        Main.plugin.getLogger().info("Loading exceptions");

        if (zapis.getList("exceptions") != null){
            wyjatkiSLOWA = (ArrayList<String>) zapis.getList("exceptions");
        }
        if(Config.getList("AdvertisementExceptions") != null) wyjatkiREKLAMA = Config.getList("AdvertisementExceptions");

        Main.plugin.getLogger().info("Exceptions loaded.");
    }
    public static String lista(){
        String tekst = Wiadomosci.wiad("command-listexceptions")+"\n";
        for (int i = 0; i < wyjatkiSLOWA.size(); i++) {
            tekst = tekst + Wiadomosci.wiad("command-exception-format").replace("{id}",""+i).replace("{exception}",wyjatkiSLOWA.get(i))+"\n";
        }
        return tekst;
    }
    public static void wyladuj(){
        try {
            YamlConfiguration zapis = Pliki.konfiguracja("badwords");
            Main.plugin.getLogger().info("Saving exceptions.");
            zapis.set("exceptions", wyjatkiSLOWA);
            zapis.save(Pliki.plik("badwords"));
            Main.plugin.getLogger().info("Exceptions saved!");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public static String slowaBezWyjatkow(String wiadomosc){
        for (String wyjatek : wyjatkiSLOWA) {
            // Each exception is lowercased but the message is not, so only lowercase occurrences
            // vanish: with exception "Class", "first class" becomes "first " while "first Class"
            // stays. Removals run in list order, so one removal can form or break a later match.
            wiadomosc = wiadomosc.replace(wyjatek.toLowerCase(),"");
        }
        return wiadomosc;
    }
    public static String reklamaBezWyjatkow(String wiadomosc){
        for (String wyjatek : wyjatkiREKLAMA) {
            wiadomosc = wiadomosc.replace(wyjatek.toLowerCase(),"");
        }
        return wiadomosc;
    }

}
