/*
 * A port on a node, placed at an offset from the node's centre; it keeps its own selection flag.
 */
package app.editor;

import app.graph.Node;

public class NodePort {
    private final ViewGraph graph;
    private final Node node;
    private final double dx;
    private final double dy;
    private boolean selected;

    NodePort(ViewGraph graph, Node node, double dx, double dy) {
        this.graph = graph;
        this.node = node;
        this.dx = dx;
        this.dy = dy;
    }

    public Node getNode() {
        return node;
    }

    public double getX() {
        return graph.getVisual(node).getCenterX() + dx;
    }

    public double getY() {
        return graph.getVisual(node).getCenterY() + dy;
    }

    public boolean contains(double px, double py) {
        return Math.abs(px - getX()) <= 3 && Math.abs(py - getY()) <= 3;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
