// Stand-in for the Bukkit API, not the real server: a command that plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** A false answer from the executor sends the sender the usage from plugin.yml. */
    public void execute(CommandSender sender, String alias, String[] args) {
        // Bukkit checks plugin.yml permission; not here.
        if (!executor.onCommand(sender, this, alias, args)) {
            sender.sendMessage(usage.replace("<command>", alias));
        }
    }
}
