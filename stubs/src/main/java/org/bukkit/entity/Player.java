// Stand-in for the Bukkit API, not the real server: a player typing at the stand-in console.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String nazwa, PrintStream wyjscie) {
        super(nazwa, wyjscie);
    }

    public String getDisplayName() {
        return getName();
    }
}
