/*
 * A cursor over a list of edges that moves both ways; ok tells whether it stands on an edge.
 */
package app.graph;

import java.util.List;

public class EdgeIterator {
    private final List<? extends Edge> edges;
    private int index;

    public EdgeIterator(List<? extends Edge> edges) {
        this.edges = edges;
    }

    public boolean ok() {
        return index >= 0 && index < edges.size();
    }

    public GraphEdge edge() {
        return (GraphEdge) edges.get(index);
    }

    public void next() {
        index++;
    }

    public void prev() {
        index--;
    }

    public void toLast() {
        index = edges.size() - 1;
    }
}
