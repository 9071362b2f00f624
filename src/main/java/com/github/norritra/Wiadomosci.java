/*
 * Loads messages.yml and hands out formatted texts by key. Before loading, it compares the
 * top-level keys of the bundled messages.yml with the copy in the data folder, copies any missing
 * entries into that copy and saves it, so the file read afterwards has every key. wiad then looks
 * up a key, substitutes the prefix and translates & colour codes.
 */
package com.github.norritra;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class Wiadomosci {
    static YamlConfiguration wiadomosci;
    static String prefix;
    public static void zaladuj(){
        //Sprawdzenie czy istnieja wszystkie wiadomosci
        sprawdzAktualneWiadomosci();
        //Ladowanie pliku
        wiadomosci = Pliki.konfiguracja("messages");
        //Pobieranie prefixu
        prefix = wiadomosci.getString("prefix");
    }
    public static String wiad(String nazwa){
        //Pobieranie wiadomosci
        String wiad = wiadomosci.getString(nazwa);
        if(wiad != null){
            //Formatowanie wiadomosci
            return sformatujWiadomosc(wiad);
        }
        // An unknown key is returned as it is, so a missing message shows its key instead of
        // failing.
        return nazwa;
    }
    public static String sformatujWiadomosc(String wiad){
        // Uses the prefix set in zaladuj, so this only works after loading.
        wiad = wiad.replace("{prefix}", prefix);
        wiad = ChatColor.translateAlternateColorCodes('&', wiad);
        return wiad;
    }

    private static void sprawdzAktualneWiadomosci() {
        //Sprawdzenie czy istnieja wszystkie wiadomosci w pliku jezykowym
        Main.plugin.getLogger().log(Level.INFO, "I check if there are any missing messages in the messages.yml");
        ArrayList angielski = Wiadomosci.listaWiadomosci("Domyslne wiadomosci");
        ArrayList polski = Wiadomosci.listaWiadomosci(Pliki.plik("messages").getAbsolutePath());

        sprawdzCzySaBraki(angielski, polski);
    }

    private static void sprawdzCzySaBraki(ArrayList<String> angielski, ArrayList<String> polski) {
        //Sprawdzenie czy sa jakies braki
        ArrayList braki = new ArrayList();
        for(String nazwa : angielski){
            // Only top-level keys are compared; a key present in both files is left untouched even
            // if the entries nested under it differ.
            if(polski.contains(nazwa)) continue;
            braki.add(nazwa);
        }
        if(braki.size() > 0){
            //Dodawanie brakow
            dodajBraki(braki);
        }
    }

    private static void dodajBraki(ArrayList<String> braki) {
        try {
            //Ladowanie domyslnych wiadomosci
            YamlConfiguration zapisMoj = YamlConfiguration.loadConfiguration(new InputStreamReader(Main.plugin.getResource("messages.yml")));
            //Ladowanie jezyka gracza
            YamlConfiguration zapisGracza = Pliki.konfiguracja("messages");
            //Pobieranie i wklejanie z domyslnych wiadomosci do gracza
            for(String brak : braki){
                // Copies the whole bundled value, including any nested section, under the missing
                // key.
                zapisGracza.set(brak,zapisMoj.get(brak));
                Main.plugin.getLogger().log(Level.INFO,"Missing message detected! ("+brak+")");
            }
            //Zapisywanie zmian
            zapisGracza.save(Pliki.plik("messages"));
            Main.plugin.getLogger().log(Level.INFO,"I finished searching for missing messages.");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Scans the text by hand for top-level keys; the name Domyslne wiadomosci selects the bundled
     * file instead of a path. On each line characters are collected until a colon, which records
     * the collected word; a space or # before that colon stops the line, so indented, commented
     * and space-containing lines add nothing. Example: prefix: '&7x' adds prefix, while an
     * indented sub: x or # note: adds nothing. Each newline resets the state.
     */
    private static ArrayList listaWiadomosci(String nazwa) {
        try {
            ArrayList listaSlowMoja = new ArrayList();
            InputStream plik;
            if (nazwa.equalsIgnoreCase("Domyslne wiadomosci")) {
                plik = Main.plugin.getResource("messages.yml");
            } else {
                plik = new FileInputStream(nazwa);
            }
            Reader reader = new InputStreamReader(plik);
            int znak = 0;
            String wyraz = "";
            int stop = 0;
            while (znak != -1) {
                znak = reader.read();
                if (znak == '\n') {
                    if (stop == 1) {
                        stop = 0;
                    }
                    wyraz = "";
                    continue;
                }
                //32 to spacja, 35 to #
                if (stop == 0) {
                    if (znak == 32 || znak == 35) {
                        stop = 1;
                        continue;
                    }
                    if (znak == ':') {
                        stop = 1;
                        listaSlowMoja.add(wyraz);
                    } else {
                        wyraz += (char) znak;
                    }
                }
            }
            reader.close();
            return listaSlowMoja;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
