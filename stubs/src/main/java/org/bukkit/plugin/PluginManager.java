// Stand-in for the Bukkit API, not the real server: the plug-ins by name, and the listeners that get events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    public final Map<String, Plugin> pluginy = new LinkedHashMap<>();
    private final List<Listener> sluchacze = new ArrayList<>();

    public Plugin getPlugin(String nazwa) {
        return pluginy.get(nazwa);
    }

    /**
     * The plugin is ignored.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        sluchacze.add(listener);
    }

    /** Hands the event to every @EventHandler method whose parameter takes it. */
    public void callEvent(Object event) {
        for (Listener listener : sluchacze) {
            for (Method metoda : listener.getClass().getMethods()) {
                if (metoda.isAnnotationPresent(EventHandler.class) && metoda.getParameterTypes()[0].isInstance(event)) {
                    try {
                        metoda.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // Bukkit logs a failing handler and goes on; this throws.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
