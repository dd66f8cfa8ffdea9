/*
 * A label centred just below its node's box.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.graph.Node;

public class NodeLabel extends GraphLabel {
    private final Node node;

    public NodeLabel(ViewGraph graph, Node node, String text) {
        super(graph, text);
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

    /**
     * The anchor lies 10 units below the bottom of the node's box, so the 16-unit-high label box
     * spans 2 to 18 below it; a box with y 20 and height 30 puts the label between 52 and 68.
     */
    Point2D getAnchor() {
        NodeVisual visual = graph.getVisual(node);
        return new Point2D.Double(visual.getCenterX(), visual.getY() + visual.getHeight() + 10);
    }
}
