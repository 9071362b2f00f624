// Stand-in for the Bukkit API, not the real server: a command that a sender runs.
package org.bukkit.command;

public class Command {
}
