/*
 * A text label placed on a graph element; its box in world coordinates is where a click hits it.
 */
package app.editor;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public abstract class GraphLabel {
    final ViewGraph graph;
    private final String text;

    GraphLabel(ViewGraph graph, String text) {
        this.graph = graph;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The point the label's box is centred on. */
    abstract Point2D getAnchor();

    public Rectangle2D getBounds() {
        Point2D anchor = getAnchor();
        double width = 7 * text.length() + 4;
        return new Rectangle2D.Double(anchor.getX() - width / 2, anchor.getY() - 8, width, 16);
    }

    public boolean contains(double x, double y) {
        return getBounds().contains(x, y);
    }
}
