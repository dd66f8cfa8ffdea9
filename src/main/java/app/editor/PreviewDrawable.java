/*
 * The ghost of a node drag: paints the nodes of its own preview graph half transparent.
 */
package app.editor;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.graph.Node;

class PreviewDrawable implements Drawable {
    /**
     * A graph of its own, kept apart from the edited one: whatever nodes are put in it are what
     * paint draws.
     */
    final EditorGraph graph = new EditorGraph();

    PreviewDrawable(GraphDropListener owner) {
    }

    public void paint(Graphics2D gfx) {
        // Works on a copy of the context so the half-transparent composite does not carry over to
        // later painting; the copy is disposed at the end.
        Graphics2D ghost = (Graphics2D) gfx.create();
        ghost.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        for (Node node : graph.nodes) {
            graph.getVisual(node).paint(ghost, false);
        }
        ghost.dispose();
    }

    public Rectangle getBounds() {
        Rectangle2D bounds = graph.getBounds();
        // An empty preview graph gives null bounds, which map to a negative-size rectangle that
        // counts as empty.
        return bounds == null ? new Rectangle(0, 0, -1, -1) : app.util.GeomUtil.toRectangle(bounds);
    }
}
