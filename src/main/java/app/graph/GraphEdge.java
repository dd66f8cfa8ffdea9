/*
 * An edge as the editor's graphs create it.
 */
package app.graph;

public class GraphEdge extends Edge {
    public GraphEdge(Node source, Node target) {
        super(source, target);
    }
}
