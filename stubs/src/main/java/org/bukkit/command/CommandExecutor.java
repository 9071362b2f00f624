// Stand-in for the Bukkit API, not the real server: runs a plug-in's command.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String alias, String[] args);
}
