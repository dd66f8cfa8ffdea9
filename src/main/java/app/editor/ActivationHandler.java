/*
 * The component of a RouteConfig that is told when its configuration is applied to a graph.
 */
package app.editor;

public interface ActivationHandler {
    void activate(RouteGraph graph);
}
