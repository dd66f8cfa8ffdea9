/*
 * Stand-in for the outside graph library's geometry helpers: the union of two rectangles, written
 * into a third that may be one of the two. A rectangle with a negative width or height covers
 * nothing, so the union of it with another is the other one.
 */
package h.geom;

import java.awt.geom.Rectangle2D;

public final class GeomUtil {
    private GeomUtil() {
    }

    public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest) {
        if (a.getWidth() < 0 || a.getHeight() < 0) {
            dest.setRect(b);
        } else if (b.getWidth() < 0 || b.getHeight() < 0) {
            dest.setRect(a);
        } else {
            Rectangle2D.union(a, b, dest);
        }
    }
}
