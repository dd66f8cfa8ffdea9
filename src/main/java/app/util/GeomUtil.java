/*
 * Geometry helpers shared by the editor.
 */
package app.util;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public final class GeomUtil {
    private GeomUtil() {
    }

    /** The smallest integer rectangle that covers the given one. */
    public static Rectangle toRectangle(Rectangle2D r) {
        return r.getBounds();
    }
}
