/*
 * A label centred on the middle of the straight line between its edge's end nodes.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.graph.Edge;

public class EdgeLabel extends GraphLabel {
    private final Edge edge;

    public EdgeLabel(ViewGraph graph, Edge edge, String text) {
        super(graph, text);
        this.edge = edge;
    }

    public Edge getEdge() {
        return edge;
    }

    Point2D getAnchor() {
        NodeVisual s = graph.getVisual(edge.source());
        NodeVisual t = graph.getVisual(edge.target());
        return new Point2D.Double((s.getCenterX() + t.getCenterX()) / 2, (s.getCenterY() + t.getCenterY()) / 2);
    }
}
