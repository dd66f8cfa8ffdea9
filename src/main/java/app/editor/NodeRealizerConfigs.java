/*
 * Keeps named realizer configurations, each a RealizerConfig whose slots are filled from a map
 * keyed by Class objects, and hands them to ConfigurableRealizer instances. A caller builds a map
 * with createMap, registers it under a name with addConfig, and later switches a realizer to that
 * name with setConfig. setConfig then runs apply, where the configuration's sr slot configures the
 * realizer before the realizer is notified and refreshed. get reads one slot of a registered
 * configuration back by its Class key. applyConfig skips the registry and attaches a freshly built
 * configuration directly.
 */
package app.editor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Possibility to cope with different configurations of NodeRealizers of GenericNodeRealizer.
 */
public final class NodeRealizerConfigs {
    private static final NodeRealizerConfigs INSTANCE = new NodeRealizerConfigs();

    /** The single registry. */
    public static NodeRealizerConfigs getInstance() {
        return INSTANCE;
    }

    /**
     * The default configuration.
     */
    private final RealizerConfig defaultConfig;

    /**
     * Maps configuration names to configurations.
     */
    Map configs;
    /**
     * Holds the available configuration names.
     */
    Set configNames;

    /**
     * Instantiates a new configuration holder.
     */
    private NodeRealizerConfigs() {
        // The default configuration is named "DEFAULT" but the constructor does not put it into
        // configs, so configFor("DEFAULT") throws unless a configuration is added under that name.
        this.defaultConfig = new RealizerConfig("DEFAULT");
        this.configs = new HashMap();
        // configNames is a read-only live view of the key set, so names added or removed later
        // appear in it without rebuilding, and callers of getConfigNames cannot change the
        // registry through it.
        this.configNames = Collections.unmodifiableSet(configs.keySet());
    }

    public Map createMap() {
        // createConfig reads only the entries whose keys are the Class objects it checks, so any
        // other keys in this map are ignored.
        return new HashMap();
    }

    public void addConfig(String name, Map map) {
        // Keys missing from the map leave the matching slot null. Adding under an existing name
        // replaces the earlier configuration, but realizers already holding the old object keep it
        // until setConfig is called again.
        RealizerConfig c = createConfig(name, map);
        configs.put(name, c);
    }

    /**
     * Returns null both for an unknown name and for a Class that is not one of the slot keys, so
     * unlike configFor it never throws. Classes are compared by identity, so a subclass or
     * interface of a slot type does not match.
     */
    public Object get(String configurationName, Class c) {
        RealizerConfig config = (RealizerConfig) configs.get(configurationName);
        if (config == null) {
            return null;
        }
        if (c == s2.class) {
            return config.s2Impl;
        }
        if (c == Z7.class) {
            return config.z7Impl;
        }
        if (c == YA.class) {
            return config.yaImpl;
        }
        if (c == F.class) {
            return config.fImpl;
        }
        if (c == Ln.class) {
            return config.lnImpl;
        }
        if (c == YO.class) {
            return config.yoImpl;
        }
        if (c == c4.class) {
            return config.c4Impl;
        }
        if (c == EI.class) {
            return config.eiImpl;
        }
        if (c == sq.class) {
            return config.sqImpl;
        }
        if (c == u2.class) {
            return config.u2Impl;
        }
        if (c == c2.class) {
            return config.c2Impl;
        }
        if (c == h.E.h.f.class) {
            return config.hfImpl;
        }
        if (c == cU.class) {
            return config.cuImpl;
        }
        if (c == sr.class) {
            return config.srImpl;
        }
        if (c == LG.class) {
            return config.lgImpl;
        }
        if (c == Zj.class) {
            return config.zjImpl;
        }
        if (c == ru.class) {
            return config.ruImpl;
        }
        return null;
    }

    RealizerConfig getDefaultConfig() {
        return defaultConfig;
    }

    RealizerConfig configFor(String configurationName) {
        // Used where a missing name is an error: setConfig goes through here, so an unknown name
        // surfaces as IllegalArgumentException, not as a realizer holding a null config.
        RealizerConfig c = (RealizerConfig) configs.get(configurationName);
        if (c == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configurationName + "\"");
        }
        return c;
    }

    public void setConfig(ConfigurableRealizer genericNodeRealizer, String configurationName) {
        RealizerConfig c = configFor(configurationName);
        // The identity check skips apply when the realizer already holds this exact object, so
        // repeated calls do not re-run configure or refresh; after the name is re-added with
        // addConfig the object differs and apply runs again.
        if (genericNodeRealizer.config != c) {
            genericNodeRealizer.config = c;
            apply(genericNodeRealizer);
        }
    }

    public Set getConfigNames() {
        return configNames;
    }

    public void removeConfig(String name) {
        // Realizers that already hold the removed configuration keep it, because only the registry
        // entry is dropped.
        configs.remove(name);
    }

    /**
     * Lets the sr of the realizer's configuration configure the realizer, then refreshes it.
     */
    static void apply(ConfigurableRealizer genericNodeRealizer) {
        // configure runs before onConfigChanged and refresh, so the refresh sees the state
        // configure left; with no sr in the configuration the realizer is still notified and
        // refreshed.
        sr configurator = genericNodeRealizer.config.srImpl;
        if (configurator != null) {
            configurator.configure(genericNodeRealizer);
        }
        genericNodeRealizer.onConfigChanged();
        genericNodeRealizer.refresh();
    }

    /**
     * Creates a configuration from the given map and applies it to the given realizer.
     */
    static void applyConfig(ConfigurableRealizer genericNodeRealizer, String configurationName, Map map) {
        // The configuration is not added to configs, so get and getConfigNames do not see it, and
        // a later setConfig with the same name compares against a different object and applies
        // again.
        genericNodeRealizer.config = createConfig(configurationName, map);
        apply(genericNodeRealizer);
    }

    /**
     * Creates a configuration.
     */
    private static RealizerConfig createConfig(String configurationName, Map map) {
        RealizerConfig c = new RealizerConfig(configurationName);
        // A value of the wrong type under a slot key makes its cast throw ClassCastException; an
        // absent key yields null for that slot.
        c.s2Impl = (s2) map.get(s2.class);
        c.z7Impl = (Z7) map.get(Z7.class);
        c.yaImpl = (YA) map.get(YA.class);
        c.fImpl = (F) map.get(F.class);
        c.lnImpl = (Ln) map.get(Ln.class);
        c.yoImpl = (YO) map.get(YO.class);
        c.c4Impl = (c4) map.get(c4.class);
        c.eiImpl = (EI) map.get(EI.class);
        c.sqImpl = (sq) map.get(sq.class);
        c.u2Impl = (u2) map.get(u2.class);
        c.c2Impl = (c2) map.get(c2.class);
        c.hfImpl = (h.E.h.f) map.get(h.E.h.f.class);
        c.cuImpl = (cU) map.get(cU.class);
        c.srImpl = (sr) map.get(sr.class);
        c.lgImpl = (LG) map.get(LG.class);
        c.zjImpl = (Zj) map.get(Zj.class);
        c.ruImpl = (ru) map.get(ru.class);
        return c;
    }
}
