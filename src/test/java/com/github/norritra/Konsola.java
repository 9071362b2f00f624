package com.github.norritra;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Runs the stand-in server with the plug-in, as it loads it, in a folder of the test's own.
 */
class Konsola {
    /**
     * One buffer serves every recipient, so lines keep the order they were printed in.
     */
    private final ByteArrayOutputStream wyjscie = new ByteArrayOutputStream();
    private final Server server;

    Konsola(Path folder) throws Exception {
        server = new Server(folder.resolve("plugins").toFile(), new PrintStream(wyjscie, true, UTF_8));
        server.start();
    }

    /** Types the console lines and gives back what the recipients got since the last call, colours taken out. */
    String linie(String... linie) {
        for (String linia : linie) {
            server.linia(linia);
        }
        // stripColor takes out only § codes, so "&" codes the plug-in did not translate stay
        // visible.
        String tekst = ChatColor.stripColor(wyjscie.toString(UTF_8));
        wyjscie.reset();
        return tekst;
    }

    String stop() {
        server.stop();
        return linie();
    }

    /** Starts the server, types the lines and stops it; gives back all that the recipients got. */
    static String uruchom(Path folder, String... linie) throws Exception {
        Konsola konsola = new Konsola(folder);
        // Joined in this order so that what onDisable prints comes last.
        return konsola.linie(linie) + konsola.stop();
    }

    /** Writes the bundled config.yml with the keys and values, given in pairs, changed. */
    static void config(Path folder, Object... zmiany) throws IOException {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Konsola.class.getResourceAsStream("/config.yml"), UTF_8));
        // An odd number of arguments throws at the last key.
        for (int i = 0; i < zmiany.length; i += 2) {
            config.set((String) zmiany[i], zmiany[i + 1]);
        }
        // The plug-in reads this file when it starts or on /dchat reload.
        config.save(plik(folder, "config").toFile());
    }

    static Path plik(Path folder, String nazwa) {
        return folder.resolve("plugins/DMC-CHAT/" + nazwa + ".yml");
    }

    static YamlConfiguration yml(Path folder, String nazwa) {
        return YamlConfiguration.loadConfiguration(plik(folder, nazwa).toFile());
    }
}
