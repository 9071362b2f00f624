// Stand-in for the Bukkit API, not the real server: a place in a world, which this server has none of.
package org.bukkit;

public class Location {
}
