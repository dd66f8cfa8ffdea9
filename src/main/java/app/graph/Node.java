/*
 * A node of the graph model, keeping its outgoing and incoming edges.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Node extends h.base.Node implements GraphElement {
    final List<Edge> outEdges = new ArrayList<>();
    final List<Edge> inEdges = new ArrayList<>();

    public int degree() {
        return outEdges.size() + inEdges.size();
    }
}
