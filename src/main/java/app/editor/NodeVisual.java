/*
 * The geometry and look of one node: a box in world coordinates, painted filled with an outline.
 * The graph that holds the node sets its node and graph.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import app.graph.Node;

public class NodeVisual implements Cloneable {
    private double x;
    private double y;
    private double width;
    private double height;
    Node node;
    ViewGraph graph;

    public NodeVisual(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public void setCenter(double cx, double cy) {
        x = cx - width / 2;
        y = cy - height / 2;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Node getNode() {
        return node;
    }

    public boolean contains(double px, double py) {
        return getBounds().contains(px, py);
    }

    public Rectangle2D getBounds() {
        return new Rectangle2D.Double(x, y, width, height);
    }

    /** A copy with the same geometry that belongs to no node yet. */
    public NodeVisual createCopy() {
        try {
            NodeVisual copy = (NodeVisual) clone();
            copy.node = null;
            copy.graph = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void paint(Graphics2D gfx, boolean selected) {
        Rectangle2D box = getBounds();
        gfx.setColor(selected ? Color.orange : new Color(255, 240, 160));
        gfx.fill(box);
        gfx.setColor(Color.black);
        gfx.draw(box);
    }
}
