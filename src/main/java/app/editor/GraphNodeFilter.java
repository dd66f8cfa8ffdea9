/*
 * Adapts a GraphFilter to the one-argument Filter interface by binding it to a single ViewGraph;
 * every object passed to accept must be a Node, or the cast fails.
 */
package app.editor;

import h.base.Node;
import h.util.Filter;

class GraphNodeFilter implements Filter {
    private final ViewGraph graph;
    private final GraphFilter owner;

    GraphNodeFilter(GraphFilter owner, ViewGraph graph) {
        this.owner = owner;
        this.graph = graph;
    }

    public boolean accept(Object o) {
        return owner.accept(graph, (Node) o);
    }
}
