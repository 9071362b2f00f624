// Stand-in for the Bukkit API, not the real server: a plug-in that the server holds.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
