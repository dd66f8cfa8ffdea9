/*
 * Painter made of an ordered list of painters. Painting delegates to each member in list order, so
 * later members draw over earlier ones. The bounds are the union of all members' bounds.
 */
package app.editor;

import h.base.ListCursor;
import h.base.ObjectList;
import h.geom.GeomUtil;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A painter object that holds an arbitrary number of other painter objects.
 */
public class CompositePainter extends ObjectList implements Painter {

    /**
     * Creates a new instance of CompositePainter.
     */
    CompositePainter() {

    }

    /**
     * Paints all painters contained in this object.
     * @see Painter#paint(Graphics2D)
     */
    public void paint(Graphics2D gfx) {
        ListCursor it = cursor();
        while (it.ok()) {
            ((Painter) it.current()).paint(gfx);
            it.next();
        }
    }

    /**
     * Returns a bounding box for this painter.
     * @see Painter#getBounds()
     */
    public Rectangle getBounds() {
        if (isEmpty()) {
            // An empty composite reports a rectangle with negative width and height, marking that
            // there is nothing to cover.
            return new Rectangle(0, 0, -1, -1);
        }
        ListCursor ait = cursor();
        // The second getBounds copies the first painter's rectangle, so accumulating into r does
        // not alter a rectangle that painter may hold.
        Rectangle r = ((Painter) ait.current()).getBounds().getBounds();
        ait.next();
        while (ait.ok()) {
            // r is passed to GeomUtil.union as the running result for every remaining painter.
            GeomUtil.union(((Painter) ait.current()).getBounds(), r, r);
            ait.next();
        }
        return r;
    }

}
