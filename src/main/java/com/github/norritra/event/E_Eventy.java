package com.github.norritra.event;

import com.github.norritra.Config;
import com.github.norritra.Wiadomosci;
import com.github.norritra.komenda.Emotki;
import com.github.norritra.komenda.Wulgaryzmy;
import com.github.norritra.komenda.Wyjatki;
import com.github.norritra.komenda.Zarzadzanie;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class E_Eventy {
    public static boolean czyChatWlaczony(Player gracz) {
        //Sprawdzanie czy chat jest wlaczony
        if (!Zarzadzanie.chatWlaczony) {
            //Sprawdzanie czy ma uprawnienia do pisania przy wylaczonym chacie
            if (!gracz.hasPermission("dchat.bypass.toggle")) {
                gracz.sendMessage(Wiadomosci.wiad("chat-off-player-notify"));
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the message with matches replaced, or null when nothing is found or the player can
     * bypass; with czyUkarac false the bypass is ignored so any message can be tested.
     */
    public static String czyWykrytoWulgaryzm(Player gracz, String wiad, boolean czyUkarac) {
        //Sprawdzanie czy ma uprawnienia do omijania antyslow
        if(!gracz.hasPermission("dchat.bypass.badwords") || !czyUkarac) {
            //Sprawdzanie czy wiadomosc zawiera wulgarne slowo
            String ukarac = "";
            String nowaWiad = wiad;
            for (String wulgaryzm : Wulgaryzmy.getWulgaryzmy()) {
                //Usuwanie wyjatkow ze slowa
                String wiadomosc = Wyjatki.slowaBezWyjatkow(wiad.toLowerCase());
                //Szukanie wulgaryzmu w wiadomosci
                Matcher antyWulgaryzmy = Pattern.compile(wulgaryzm).matcher(wiadomosc);
                // When messages are cancelled or no replacement is set, the first match is enough
                // to punish, so the loop stops there.
                if(Config.getBoolean("BadWordCanceled") || Config.getString("BadWordReplace").equalsIgnoreCase("")){
                    if(antyWulgaryzmy.find()) {
                        ukarac = antyWulgaryzmy.group(0);
                        break;
                    }
                    continue;
                }
                while (antyWulgaryzmy.find()) {
                    // A match that took in its trailing space gets the space back, so the
                    // neighbouring words stay apart.
                    if(antyWulgaryzmy.group().endsWith(" ")){
                        // The match comes from the lower-cased text, so it is replaced in any case;
                        // every occurrence of the matched text is swapped, not only this match.
                        nowaWiad = nowaWiad.replaceAll("(?iu)"+Pattern.quote(antyWulgaryzmy.group()),Matcher.quoteReplacement(Config.getString("BadWordReplace")+" "));
                    }else {
                        nowaWiad = nowaWiad.replaceAll("(?iu)"+Pattern.quote(antyWulgaryzmy.group()),Matcher.quoteReplacement(Config.getString("BadWordReplace")));
                    }
                    // Only the last match is passed on to the punishment report.
                    ukarac = antyWulgaryzmy.group(0);
                }
            }
            // Reporting and punishment happen here, once for each message and never once for each
            // word.
            if (!ukarac.equalsIgnoreCase("")) {
                E_Ukaranie.wulgaryzm(gracz, wiad, ukarac, czyUkarac);
                return nowaWiad;
            }
        }
        return null;
    }

    public static boolean czyWykrytoReklame(Player gracz, String wiad, boolean czyUkarac) {
        //Sprawdzanie czy ma uprawnienia do omijania antyreklamy
        if(!gracz.hasPermission("dchat.bypass.advertisement") || !czyUkarac) {
            //Usuwanie wyjatkow ze slowa
            String wiadomosc = Wyjatki.reklamaBezWyjatkow(wiad.toLowerCase());
            //Szukanie reklamy w wiadomosci
            Matcher antyReklama = Pattern.compile(Config.getString("RegexAdvertisement")).matcher(wiadomosc);
            if (antyReklama.find()) {
                E_Ukaranie.reklama(gracz, wiad, antyReklama.group(0), czyUkarac);
                return true;
            }
        }
        return false;
    }

    /**
     * Shortcuts are replaced in map order, so a shortcut contained inside another can be replaced
     * first.
     */
    public static String wiadomoscEmotki(Player gracz, String wiadomosc) {
        //Sprawdzanie uprawnien do emotek
        if (gracz.hasPermission("dchat.emoji")) {
            HashMap<String, String> listaEmotek = Emotki.getHash();
            //Zamiana skrotow emotek w wiadomosci
            for (String emotka : Emotki.getHash().keySet()) {
                wiadomosc = wiadomosc.replace(emotka, listaEmotek.get(emotka));
            }
        }
        return wiadomosc;
    }

    public static String pokolorujWiadomosc(Player gracz, String wiadomosc){
        //Jesli ma uprawnienia to koloruje jego wiadomosc
        if (gracz.hasPermission("dchat.colors")){
            wiadomosc = ChatColor.translateAlternateColorCodes('&',wiadomosc);
        }
        return wiadomosc;
    }
}
