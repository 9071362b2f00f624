// Stand-in for the Bukkit server, not the real game: it loads the plug-ins whose plugin.yml is on its class path
// and reads console lines (see the README), printing each message a recipient gets as [Name] text.
package org.bukkit;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File folder;
    private final PrintStream wyjscie;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> komendy = new HashMap<>();
    private final Map<String, Player> gracze = new LinkedHashMap<>();
    private final List<JavaPlugin> zaladowane = new ArrayList<>();
    private final CommandSender konsola;

    /** Plug-ins keep their files in folder/name; the stand-in PlaceholderAPI plug-in is always there. */
    public Server(File folder, PrintStream wyjscie) {
        this.folder = folder;
        this.wyjscie = wyjscie;
        konsola = new CommandSender("Console", wyjscie);
        konsola.uprawnienia.add("*");
        pluginManager.pluginy.put("PlaceholderAPI", () -> "PlaceholderAPI");
        Bukkit.server = this;
    }

    /** Creates every plug-in and registers its commands before it enables any. */
    public void start() throws Exception {
        Enumeration<URL> opisy = getClass().getClassLoader().getResources("plugin.yml");
        while (opisy.hasMoreElements()) {
            URL opis = opisy.nextElement();
            YamlConfiguration yml;
            try (Reader reader = new InputStreamReader(opis.openStream(), UTF_8)) {
                yml = YamlConfiguration.loadConfiguration(reader);
            }
            String korzen = opis.toString().substring(0, opis.toString().length() - "plugin.yml".length());
            JavaPlugin plugin = (JavaPlugin) wlasneKlasy(new URL(korzen)).loadClass(yml.getString("main"))
                    .getConstructor().newInstance();
            plugin.zainicjuj(this, yml.getString("name"), new File(folder, yml.getString("name")));
            ConfigurationSection komendyPluginu = yml.getConfigurationSection("commands");
            for (String komenda : komendyPluginu == null ? List.<String>of() : komendyPluginu.getKeys(false)) {
                // Only the usage is read here; the aliases and permission a plugin.yml may declare
                // are ignored, while Bukkit registers the aliases and checks the permission before
                // the executor runs.
                komendy.put(komenda, new PluginCommand(yml.getString("commands." + komenda + ".usage")));
            }
            pluginManager.pluginy.put(plugin.getName(), plugin);
            zaladowane.add(plugin);
        }
        // onLoad is never called and plug-ins enable in class-path order, while Bukkit calls
        // onLoad on each plug-in and enables them in depend and softdepend order.
        zaladowane.forEach(JavaPlugin::onEnable);
    }

    public void stop() {
        zaladowane.forEach(JavaPlugin::onDisable);
    }

    /** As on a real server, each plug-in loads its own classes, so its static fields start anew with each server. */
    private ClassLoader wlasneKlasy(URL korzen) {
        return new URLClassLoader(new URL[] {korzen}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String nazwa, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(nazwa)) {
                    Class<?> klasa = findLoadedClass(nazwa);
                    try {
                        return klasa != null ? klasa : findClass(nazwa);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(nazwa, resolve);
                    }
                }
            }
        };
    }

    /** One console line; every line but "tick N" lets one tick pass. */
    public void linia(String linia) {
        String[] slowa = linia.split(" ", 2);
        String reszta = slowa.length > 1 ? slowa[1] : "";
        try {
            if (linia.startsWith("/")) {
                dispatchCommand(konsola, linia.substring(1));
            } else if (linia.startsWith("@")) {
                napisz(gracz(slowa[0].substring(1)), reszta);
            } else if (slowa[0].equals("perm") || slowa[0].equals("op")) {
                List<String> czesci = new ArrayList<>(Arrays.asList(reszta.split(" ")));
                gracz(czesci.remove(0)).uprawnienia.addAll(slowa[0].equals("op") ? List.of("*") : czesci);
            } else if (slowa[0].equals("tick")) {
                for (int i = Integer.parseInt(reszta); i > 1; i--) {
                    scheduler.tick();
                }
            } else if (!linia.isBlank()) {
                getLogger().warning("Unknown console line: " + linia);
            }
            scheduler.tick();
        } catch (RuntimeException e) {
            getLogger().log(Level.SEVERE, "Error on the line: " + linia, e);
        }
    }

    /** A line starting with / is a command, anything else is chat. */
    private void napisz(Player gracz, String tekst) {
        boolean komenda = tekst.startsWith("/");
        // The chat event fires on the calling thread, and the message then goes to every player as
        // "<name> message", ignoring the event's format and recipients. Bukkit fires player chat
        // off the main thread and sends it, formatted by the event, only to the event's
        // recipients.
        PlayerEvent event = komenda ? new PlayerCommandPreprocessEvent(gracz, tekst) : new AsyncPlayerChatEvent(gracz, tekst);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        if (komenda) {
            dispatchCommand(gracz, event.getMessage().substring(1));
        } else {
            broadcastMessage("<" + gracz.getDisplayName() + "> " + event.getMessage());
        }
    }

    private Player gracz(String nazwa) {
        return gracze.computeIfAbsent(nazwa, n -> new Player(n, wyjscie));
    }

    /** A command that no plug-in registered is a game command, which is not rebuilt: it is printed. */
    public boolean dispatchCommand(CommandSender sender, String linia) {
        String[] slowa = linia.split(" ");
        PluginCommand komenda = komendy.get(slowa[0].toLowerCase());
        if (komenda == null) {
            wyjscie.println(linia);
            return false;
        }
        komenda.execute(sender, slowa[0], Arrays.copyOfRange(slowa, 1, slowa.length));
        return true;
    }

    public int broadcastMessage(String wiadomosc) {
        return broadcast(wiadomosc, null);
    }

    /** Reaches the players that hold the node (every player when it is null) and the console. */
    public int broadcast(String wiadomosc, String permisja) {
        int ile = 1;
        for (Player gracz : gracze.values()) {
            if (permisja == null || gracz.hasPermission(permisja)) {
                gracz.sendMessage(wiadomosc);
                ile++;
            }
        }
        konsola.sendMessage(wiadomosc);
        return ile;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String nazwa) {
        return komendy.get(nazwa);
    }

    public CommandSender getConsoleSender() {
        return konsola;
    }

    public Logger getLogger() {
        return Logger.getLogger("Server");
    }

    /** Reads console lines from standard input until "stop" or its end. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s %3$s: %5$s%6$s%n");
        Server server = new Server(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        server.start();
        BufferedReader wejscie = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String linia = wejscie.readLine(); linia != null && !linia.equals("stop"); linia = wejscie.readLine()) {
            server.linia(linia);
        }
        server.stop();
    }
}
