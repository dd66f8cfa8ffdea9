/*
 * A bend point of an edge, in world coordinates; it keeps its own selection flag.
 */
package app.editor;

import app.graph.Edge;

/**
 * A bend belongs to one edge for its whole life, and only code in this package can create one; its
 * position changes only through moveTo.
 */
public class Bend {
    private final Edge edge;
    private double x;
    private double y;
    private boolean selected;

    Bend(Edge edge, double x, double y) {
        this.edge = edge;
        this.x = x;
        this.y = y;
    }

    public Edge getEdge() {
        return edge;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * moveTo only stores the point and repaints nothing, so callers such as BendController follow
     * it with updateViews.
     */
    public void moveTo(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * A hit is a square reaching 3 world units each way: a bend at (10, 10) contains (13, 7) but
     * not (13.5, 10).
     */
    public boolean contains(double px, double py) {
        return Math.abs(px - x) <= 3 && Math.abs(py - y) <= 3;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
