// Stand-in for the Bukkit API, not the real server: a YAML file with dotted paths, read and written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
    public YamlConfiguration() {
        super(new LinkedHashMap<>());
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration konfiguracja = new YamlConfiguration();
        Object wczytane = yaml().load(reader);
        if (wczytane instanceof Map) {
            // Keys stay as snakeyaml typed them, so a numeric key such as 5 is an Integer that the
            // String lookups of get never reach; Bukkit turns every key into a string on load.
            konfiguracja.mapa.putAll((Map<?, ?>) wczytane);
        }
        return konfiguracja;
    }

    /** A file that cannot be read gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File plik) {
        try (Reader reader = Files.newBufferedReader(plik.toPath())) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    public void save(File plik) throws IOException {
        plik.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(plik.toPath())) {
            yaml().dump(mapa, writer);
        }
    }

    private static Yaml yaml() {
        DumperOptions opcje = new DumperOptions();
        opcje.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(opcje);
    }

    /** Walks the dotted path through nested maps; null where it leads nowhere. */
    public Object get(String sciezka) {
        Object wartosc = mapa;
        for (String klucz : sciezka.split("\\.")) {
            if (!(wartosc instanceof Map)) {
                return null;
            }
            wartosc = ((Map<?, ?>) wartosc).get(klucz);
        }
        return wartosc;
    }

    /** Creates the maps on the dotted path as needed; a null value removes the key. */
    @SuppressWarnings("unchecked")
    public void set(String sciezka, Object wartosc) {
        String[] klucze = sciezka.split("\\.");
        Map<Object, Object> sekcja = mapa;
        for (int i = 0; i < klucze.length - 1; i++) {
            if (!(sekcja.get(klucze[i]) instanceof Map)) {
                sekcja.put(klucze[i], new LinkedHashMap<>());
            }
            sekcja = (Map<Object, Object>) sekcja.get(klucze[i]);
        }
        if (wartosc == null) {
            sekcja.remove(klucze[klucze.length - 1]);
        } else {
            sekcja.put(klucze[klucze.length - 1], wartosc);
        }
    }

    public String getString(String sciezka) {
        Object wartosc = get(sciezka);
        return wartosc == null ? null : wartosc.toString();
    }

    public int getInt(String sciezka) {
        return get(sciezka) instanceof Number liczba ? liczba.intValue() : 0;
    }

    public double getDouble(String sciezka) {
        return get(sciezka) instanceof Number liczba ? liczba.doubleValue() : 0;
    }

    public boolean getBoolean(String sciezka) {
        return get(sciezka) instanceof Boolean wartosc && wartosc;
    }

    /** snakeyaml reads a list as an ArrayList. */
    public List<?> getList(String sciezka) {
        return get(sciezka) instanceof List<?> lista ? lista : null;
    }

    public Location getLocation(String sciezka) {
        // A location read back from a file is a plain map here, so this stub gives null for it,
        // unlike Bukkit, which rebuilds stored locations as Location objects.
        return get(sciezka) instanceof Location miejsce ? miejsce : null;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String sciezka) {
        return get(sciezka) instanceof Map<?, ?> sekcja ? new ConfigurationSection((Map<Object, Object>) sekcja) : null;
    }
}
