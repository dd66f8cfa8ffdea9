/*
 * Registries: node realizer configurations and route configurations.
 */
package app.editor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RegistriesTest {
    /**
     * Counts repaintView calls of views made by watched(); JUnit gives each test a fresh count.
     */
    int repaints;

    <G extends EditorGraph> G watched(G g) {
        // The panel is not kept here; the counts show the graph still reaches it.
        Fixture.onEdt(() -> {
            new GraphViewPanel(g) {
                public void repaintView() {
                    repaints++;
                }
            };
        });
        return g;
    }

    @Test
    public void realizerConfigConfiguresAndRefreshesOnceAndUnknownNamesThrow() {
        NodeRealizerConfigs reg = NodeRealizerConfigs.getInstance();
        List<String> log = new ArrayList<>();
        // Logs the realizer's config name at the moment the entry runs.
        sr big = r -> {
            r.setSize(80, 60);
            log.add(r.getConfigName());
        };
        Map map = reg.createMap();
        map.put(sr.class, big);
        reg.addConfig("big", map);
        ConfigurableRealizer r = new ConfigurableRealizer(0, 0, 30, 30);
        watched(new EditorGraph()).createNode(r);
        assertThrows(IllegalArgumentException.class, () -> reg.setConfig(r, "small"));
        reg.setConfig(r, "big");
        reg.setConfig(r, "big");
        // Two calls run the entry once, and the log reads DEFAULT: the name changes to big only
        // after the entry has run.
        assertEquals("[DEFAULT]", log.toString());
        assertEquals(80, r.getWidth(), 0);
        assertEquals("big", r.getConfigName());
        // The repeated call with the same name adds no repaint.
        assertEquals(1, repaints);
        assertSame(big, reg.get("big", sr.class));
        // A map given directly is applied, since the entry now logs big, and it repaints, but its
        // name is not registered.
        r.setConfig("once", map);
        assertEquals("[DEFAULT, big]", log.toString());
        assertEquals(2, repaints);
        assertFalse(reg.getConfigNames().contains("once"));
    }

    @Test
    public void routeConfigIsInstalledActivatedAndShownOnce() {
        RouteRegistry reg = RouteRegistry.getInstance();
        List<String> activated = new ArrayList<>();
        Map map = reg.defaults();
        // Logs the config name plus the repaint count, so orthogonal0 shows that activation came
        // before the repaint.
        map.put(ActivationHandler.class, (ActivationHandler) g -> activated.add(RouteGraph.getConfig(g).name + repaints));
        reg.register("orthogonal", map);
        RouteGraph g = watched(new RouteGraph());
        // Before any apply, the graph uses the default path calculator.
        assertTrue(RouteGraph.getConfig(g).pathCalculator instanceof DefaultPathCalculator);
        reg.apply(g, "orthogonal");
        reg.apply(g, "orthogonal");
        // Applying the same name twice activates and repaints once.
        assertEquals("[orthogonal0]", activated.toString());
        assertEquals(1, repaints);
        assertSame(map.get(BendHandler.class), RouteGraph.getConfig(g).bendHandler);
    }

    @Test
    public void incompleteRoutesAreRejectedUnknownNamesThrowAndNamesFollowTheRegistry() {
        RouteRegistry reg = RouteRegistry.getInstance();
        // The set is fetched before the changes yet reflects them, so it follows the registry.
        Set names = reg.getConfigNames();
        // A map lacking either the path calculator or the bend handler is refused.
        for (Class key : new Class[] {PathCalculator.class, BendHandler.class}) {
            Map map = reg.defaults();
            map.remove(key);
            assertThrows(IllegalArgumentException.class, () -> reg.register("half", map));
        }
        assertFalse(names.contains("half"));
        assertThrows(IllegalArgumentException.class, () -> reg.apply(new RouteGraph(), "half"));
        reg.register("later", reg.defaults());
        assertTrue(names.contains("later"));
        reg.unregister("later");
        assertFalse(names.contains("later"));
    }
}
