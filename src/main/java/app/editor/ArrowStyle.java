/*
 * How the end of a line is drawn; the default puts a filled circle of the arrow's width and
 * height on the end point.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public final class ArrowStyle {
    public static final ArrowStyle DEFAULT = new ArrowStyle();

    private ArrowStyle() {
    }

    public void paintEnd(Graphics2D gfx, double x, double y, double width, double height) {
        gfx.fill(new Ellipse2D.Double(x - width / 2, y - height / 2, width, height));
    }
}
