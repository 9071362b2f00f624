/*
 * Runs the loaders at start and the unloaders at stop; Pliki copies the bundled files out first so
 * the later loaders find them on disk, and Config loads before the rest.
 */
package com.github.norritra;

import com.github.norritra.komenda.AutoWiadomosci;
import com.github.norritra.komenda.Emotki;
import com.github.norritra.komenda.Wulgaryzmy;
import com.github.norritra.komenda.Wyjatki;

public class Ladowanie {
    public static void zaladuj(){
        Pliki.zaladuj();
        Config.zaladuj();
        Wiadomosci.zaladuj();
        Wulgaryzmy.zaladuj();
        Wyjatki.zaladuj();
        Emotki.zaladuj();
        AutoWiadomosci.zaladuj();
    }
    public static void wyladuj(){
        Wulgaryzmy.wyladuj();
        Wyjatki.wyladuj();
        Emotki.wyladuj();
        AutoWiadomosci.wyladuj();
    }
}
