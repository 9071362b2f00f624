// Stand-in for the Bukkit API, not the real server: a map of a YAML file read as a section.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    protected final Map<Object, Object> mapa;

    public ConfigurationSection(Map<Object, Object> mapa) {
        this.mapa = mapa;
    }

    /** Only the keys of this section; the stand-in does not walk deeper. */
    public Set<String> getKeys(boolean deep) {
        Set<String> klucze = new LinkedHashSet<>();
        for (Object klucz : mapa.keySet()) {
            klucze.add(String.valueOf(klucz));
        }
        return klucze;
    }
}
