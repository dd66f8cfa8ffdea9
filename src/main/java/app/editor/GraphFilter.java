/*
 * Accepts the nodes of a graph that pass a test; forGraph hands it out as a one-argument Filter
 * bound to one graph.
 */
package app.editor;

import java.util.function.Predicate;

import app.graph.Node;
import h.util.Filter;

public class GraphFilter {
    private final Predicate<Node> test;

    public GraphFilter(Predicate<Node> test) {
        this.test = test;
    }

    public boolean accept(ViewGraph graph, h.base.Node node) {
        return graph.nodes().contains(node) && test.test((Node) node);
    }

    public Filter forGraph(ViewGraph graph) {
        return new GraphNodeFilter(this, graph);
    }
}
