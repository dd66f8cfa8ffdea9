/*
 * A directed edge of the graph model, from its source node to its target node; creating it
 * registers it with both nodes.
 */
package app.graph;

public class Edge implements GraphElement {
    private final Node source;
    private final Node target;

    public Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
        source.outEdges.add(this);
        target.inEdges.add(this);
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    /** Detaches the edge from its source and target. */
    public void disconnect() {
        source.outEdges.remove(this);
        target.inEdges.remove(this);
    }
}
