/*
 * Keeps the bad-word patterns as a shared list that commands add to, list and remove from by
 * index, persisted under "badwords" in the "badwords" storage; loading also fills komendy from the
 * main config's Commands list. New entries are normally expanded into a pattern from the
 * RegexStart, RegexInside and RegexEnd options, and getWulgaryzmy exposes the live list for
 * matching elsewhere.
 */
package com.github.norritra.komenda;

import com.github.norritra.Config;
import com.github.norritra.Main;
import com.github.norritra.Pliki;
import com.github.norritra.Wiadomosci;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;

public class Wulgaryzmy {
    private static ArrayList<String> wulgaryzmy = new ArrayList<>();
    /**
     * Replaced wholesale by the Commands list on each load when that option is present; nothing
     * here edits it.
     */
    public static ArrayList<String> komendy = new ArrayList<>();

    public static String dodaj(String wiad, boolean regex){
        // An entry is refused if it is already stored as is, or if any stored pattern matches the
        // whole new text via Pattern.matches, so "bad" is refused when a stored pattern already
        // covers it.
        if (wulgaryzmy.contains(wiad)){
            return Wiadomosci.wiad("command-addbadword-error");
        }else{
            for (String wulg: wulgaryzmy){
                if(Pattern.matches(wulg, wiad)){
                    return Wiadomosci.wiad("command-addbadword-error");
                }
            }
        }
        String finalny = "";
        if(regex) {
            finalny = finalny + Config.getString("RegexStart");
            for (int i = 0; i < wiad.length(); i++) {
                if (wiad.charAt(i) != ' ') finalny = finalny + wiad.charAt(i) + Config.getString("RegexInside");
            }
            finalny = finalny + Config.getString("RegexEnd");
        }else{
            finalny = wiad;
        }
        wulgaryzmy.add(finalny);
        return Wiadomosci.wiad("command-addbadword");

    }
    public static String usun(int id){
        if(id >= 0 && id<=wulgaryzmy.size()-1){
            wulgaryzmy.remove(id);
            return Wiadomosci.wiad("command-removebadword");
        }else{
            return Wiadomosci.wiad("command-removebadword-error");
        }
    }
    public static String lista(){
        String tekst = Wiadomosci.wiad("command-listbadwords")+"\n";
        for (int i = 0; i < wulgaryzmy.size(); i++) {
            tekst = tekst + Wiadomosci.wiad("command-badwords-format").replace("{id}",""+i).replace("{badword}",wulgaryzmy.get(i))+"\n";
        }
        return tekst;
    }
    public static void zaladuj(){
        YamlConfiguration zapis = Pliki.konfiguracja("badwords");
        Main.plugin.getLogger().info("Loading badwords");

        if(Config.getList("Commands") != null) komendy = Config.getList("Commands");
        if(zapis.getList("badwords") != null) wulgaryzmy = (ArrayList<String>) zapis.getList("badwords");
        Main.plugin.getLogger().info("BadWords loaded.");
    }
    public static void wyladuj(){
        try {
            YamlConfiguration zapis = Pliki.konfiguracja("badwords");
            Main.plugin.getLogger().info("Saving badwords.");
            zapis.set("badwords", wulgaryzmy);
            zapis.save(Pliki.plik("badwords"));
            Main.plugin.getLogger().info("Badwords saved!");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public static ArrayList<String> getWulgaryzmy(){
        return wulgaryzmy;
    }

}
