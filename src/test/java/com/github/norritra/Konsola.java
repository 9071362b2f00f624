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
    /** Types the console lines, stops the server and gives back what the recipients got, colours taken out. */
    static String uruchom(Path folder, String... linie) throws Exception {
        ByteArrayOutputStream wyjscie = new ByteArrayOutputStream();
        Server server = new Server(folder.resolve("plugins").toFile(), new PrintStream(wyjscie, true, UTF_8));
        server.start();
        for (String linia : linie) {
            server.linia(linia);
        }
        server.stop();
        return ChatColor.stripColor(wyjscie.toString(UTF_8));
    }

    /** Writes the bundled config.yml with the keys and values, given in pairs, changed. */
    static void config(Path folder, Object... zmiany) throws IOException {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Konsola.class.getResourceAsStream("/config.yml"), UTF_8));
        for (int i = 0; i < zmiany.length; i += 2) {
            config.set((String) zmiany[i], zmiany[i + 1]);
        }
        config.save(plik(folder, "config").toFile());
    }

    static Path plik(Path folder, String nazwa) {
        return folder.resolve("plugins/DMC-CHAT/" + nazwa + ".yml");
    }

    static YamlConfiguration yml(Path folder, String nazwa) {
        return YamlConfiguration.loadConfiguration(plik(folder, nazwa).toFile());
    }
}
