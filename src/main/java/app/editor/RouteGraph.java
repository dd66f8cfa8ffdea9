/*
 * A graph that carries the route configuration applied to it by the RouteRegistry, at first the
 * registry's default.
 */
package app.editor;

public class RouteGraph extends EditorGraph {
    private RouteConfig config = RouteRegistry.getInstance().getDefaultConfig();

    static RouteConfig getConfig(RouteGraph graph) {
        return graph.config;
    }

    static void setConfig(RouteGraph graph, RouteConfig config) {
        graph.config = config;
    }

    /** Makes the views show the graph under its new configuration. */
    void configChanged() {
        updateViews();
    }
}
