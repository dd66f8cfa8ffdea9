/*
 * Stand-in for the outside graph library's geometry helpers: the union of two rectangles, written
 * into a third that may be one of the two.
 */
package h.geom;

import java.awt.geom.Rectangle2D;

public final class GeomUtil {
    private GeomUtil() {
    }

    public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest) {
        Rectangle2D.union(a, b, dest);
    }
}
