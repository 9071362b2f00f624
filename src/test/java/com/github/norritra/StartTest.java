package com.github.norritra;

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
        Files.createDirectories(plik(folder, "emoji").getParent());
        Files.writeString(plik(folder, "emoji"), "emojis:\n  ':D': 'smile'\n");

        String wyjscie = uruchom(folder, "/dchat", "/dchat addexception foo bar", "tick 6000");

        assertTrue(wyjscie.contains("[Console] [DMC-CHAT] Commands:\n"), wyjscie);
        assertTrue(wyjscie.contains("[Console] Welcome on the server!\n"), wyjscie);
        for (String nazwa : List.of("config", "messages", "emoji", "automessages", "badwords")) {
            assertTrue(Files.exists(plik(folder, nazwa)), nazwa);
        }
        assertEquals(Map.of(":D", "smile"), yml(folder, "emoji").get("emojis"));
        assertEquals(List.of("foo bar"), yml(folder, "badwords").getList("exceptions"));
    }
}
