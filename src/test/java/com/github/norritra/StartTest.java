/*
 * Checks start-up, reload and stop: the plug-in writes its five yml files into plugins/DMC-CHAT
 * without overwriting ones already there, and adds missing message keys. It starts auto messages
 * under the default config, and saves its lists both at stop and at reload.
 */
package com.github.norritra;

import static com.github.norritra.Konsola.config;
import static com.github.norritra.Konsola.plik;
import static com.github.norritra.Konsola.uruchom;
import static com.github.norritra.Konsola.yml;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void startKopiujePlikiUruchamiaAutoWiadomosciIZapisujeListyPrzyStopie(@TempDir Path folder) throws Exception {
        // A pre-written emoji.yml must survive as it is, holding only :D.
        Files.createDirectories(plik(folder, "emoji").getParent());
        Files.writeString(plik(folder, "emoji"), "emojis:\n  ':D': 'smile'\n");

        // tick 6000 is long enough for the default config to send its first auto message.
        String wyjscie = uruchom(folder, "/dchat", "/dchat addexception foo bar", "tick 6000");

        assertTrue(wyjscie.contains("[Console] [DMC-CHAT] Commands:\n"), wyjscie);
        assertTrue(wyjscie.contains("[Console] Welcome on the server!\n"), wyjscie);
        for (String nazwa : List.of("config", "messages", "emoji", "automessages", "badwords")) {
            assertTrue(Files.exists(plik(folder, nazwa)), nazwa);
        }
        assertEquals(Map.of(":D", "smile"), yml(folder, "emoji").get("emojis"));
        assertEquals(List.of("foo bar"), yml(folder, "badwords").getList("exceptions"));
    }

    @Test
    void reloadZapisujeListyIWczytujePlikiOdNowa(@TempDir Path folder) throws Exception {
        Konsola konsola = new Konsola(folder);
        konsola.linie("/dchat addbadword foo", "/dchat reload");
        // Reload saves the list at once, with foo stored as the pattern \bf+\s*o+\s*o+\s*.
        assertEquals(List.of("\\bf+\\s*o+\\s*o+\\s*"), yml(folder, "badwords").getList("badwords"));

        // config.yml is rewritten while the server runs; the next reload applies the new format
        // and keeps the filter.
        config(folder, "ChatFormat", "{player} says {message}");
        String wyjscie = konsola.linie("/dchat reload", "@Bob hi foo");
        konsola.stop();

        assertEquals("[Console] [DMC-CHAT] Files saved and loaded again.\n"
                + "[Bob] [DMC-CHAT] Bad words are not allowed!\n[Console] [DMC-CHAT] Bob used a bad word: hi foo\n"
                + "[Bob] Bob says hi ***\n[Console] Bob says hi ***\nsay Bob used a bad word\n", wyjscie);
    }

    @Test
    void startDodajeBrakujaceWiadomosciIZostawiaWlasne(@TempDir Path folder) throws Exception {
        Files.createDirectories(plik(folder, "messages").getParent());
        // Only command-help is set, so the plug-in must keep it and add the rest, such as prefix.
        Files.writeString(plik(folder, "messages"), "command-help: 'My own help'\n");

        String wyjscie = uruchom(folder, "/dchat", "/dchat on");

        assertEquals("[Console] My own help\n[Console] [DMC-CHAT] The chat is already on.\n", wyjscie);
        assertEquals("&8[&bDMC-CHAT&8]&r", yml(folder, "messages").getString("prefix"));
    }
}
