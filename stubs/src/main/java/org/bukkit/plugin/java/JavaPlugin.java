// Stand-in for the Bukkit API, not the real server: a plug-in created from the main class that plugin.yml names.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String nazwa;
    private File dataFolder;

    /** Called by the stand-in server right after it creates the plug-in. */
    public final void zainicjuj(Server server, String nazwa, File dataFolder) {
        this.server = server;
        this.nazwa = nazwa;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return nazwa;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(nazwa);
    }

    public PluginCommand getCommand(String nazwa) {
        return server.getPluginCommand(nazwa);
    }

    public InputStream getResource(String nazwa) {
        return getClass().getClassLoader().getResourceAsStream(nazwa);
    }

    /** Copies the resource of the plug-in's jar into its data folder; an existing file stays unless replace. */
    public void saveResource(String nazwa, boolean replace) {
        File plik = new File(dataFolder, nazwa);
        if (plik.exists() && !replace) {
            // Bukkit logs a warning here.
            return;
        }
        plik.getParentFile().mkdirs();
        // A missing resource ends in a NullPointerException; Bukkit throws
        // IllegalArgumentException.
        try (InputStream zasob = getResource(nazwa)) {
            Files.copy(zasob, plik.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
