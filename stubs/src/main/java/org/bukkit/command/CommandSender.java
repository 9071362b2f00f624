// Stand-in for the Bukkit API, not the real server: the console or a player, printing what it gets.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {
    private final String nazwa;
    private final PrintStream wyjscie;
    /** Permission nodes held; "*" holds every node. */
    public final Set<String> uprawnienia = new HashSet<>();

    public CommandSender(String nazwa, PrintStream wyjscie) {
        this.nazwa = nazwa;
        this.wyjscie = wyjscie;
    }

    public String getName() {
        return nazwa;
    }

    /**
     * Bukkit treats "*" as a plain node and applies defaults.
     */
    public boolean hasPermission(String permisja) {
        return uprawnienia.contains("*") || uprawnienia.contains(permisja);
    }

    /** Each line of the message is printed as [Name] text. */
    public void sendMessage(String wiadomosc) {
        for (String linia : wiadomosc.split("\n")) {
            wyjscie.println("[" + nazwa + "] " + linia);
        }
    }
}
