/*
 * Marks where a dragged node would be dropped: a small circle around a world point.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

class DropIndicator implements Drawable {
    double x;
    double y;

    public void paint(Graphics2D gfx) {
        gfx.setColor(Color.red);
        gfx.draw(new Ellipse2D.Double(x - 4, y - 4, 8, 8));
    }

    public Rectangle getBounds() {
        return new Rectangle((int) Math.floor(x) - 5, (int) Math.floor(y) - 5, 11, 11);
    }
}
