/*
 * Keeps the automatic chat messages as one shared, ordered list. Commands add to it, remove
 * entries by index and list it, and it is read from and written to the "automessages" storage.
 * zaladuj replaces the list with the stored one when a list is present, then starts the broadcast
 * thread if the AutoMessages option is on. wyladuj writes the current list back, so edits persist
 * only when it runs.
 */
package com.github.norritra.komenda;

import com.github.norritra.Config;
import com.github.norritra.Main;
import com.github.norritra.Pliki;
import com.github.norritra.Wiadomosci;
import com.github.norritra.event.E_AutoWiadomosci;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;

public class AutoWiadomosci {

    /**
     * Shared with the broadcast code through getWiadomosci, which hands out this same list object,
     * not a copy.
     */
    static ArrayList<String> wiadomosci = new ArrayList<>();

    public static ArrayList<String> getWiadomosci(){ return wiadomosci; }

    /**
     * Duplicates are accepted, and new text goes to the end, so it takes the next id.
     */
    public static String dodaj(String wiad){
        wiadomosci.add(wiad);
        return Wiadomosci.wiad("command-addautomessage");
    }
    /**
     * Valid ids run from 0 to size-1, the numbering lista prints; with three messages, 0 to 2 are
     * removed and 3 or -1 get the error text.
     */
    public static String usun(int numer){
        if(numer >= 0 && numer <= wiadomosci.size() -1 ) {
            wiadomosci.remove(numer);
            return Wiadomosci.wiad("command-removeautomessage");
        }else{
            return Wiadomosci.wiad("command-removeautomessage-error");
        }
    }
    public static String lista(){
        String tekst = Wiadomosci.wiad("command-listautomessages")+"\n";
        for (int i = 0; i < wiadomosci.size(); i++) {
            tekst = tekst + Wiadomosci.wiad("command-listautomessages-format").replace("{id}",""+i).replace("{message}",wiadomosci.get(i))+"\n";
        }
        return tekst;
    }
    public static void zaladuj(){
        Main.plugin.getLogger().info("Loading automessages..");
        YamlConfiguration zapis = Pliki.konfiguracja("automessages");

        if(zapis.getList("automessages") != null) wiadomosci = (ArrayList<String>) zapis.getList("automessages");
        Main.plugin.getLogger().info("Automessages loaded.");
        if(Config.getBoolean("AutoMessages")) {
            E_AutoWiadomosci.stworzWatek();
        }
    }
    public static void wyladuj(){
        try {
            YamlConfiguration zapis = Pliki.konfiguracja("automessages");
            Main.plugin.getLogger().info("Saving automessages.");

            zapis.set("automessages", wiadomosci);
            zapis.save(Pliki.plik("automessages"));

            Main.plugin.getLogger().info("Automessages saved!");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
