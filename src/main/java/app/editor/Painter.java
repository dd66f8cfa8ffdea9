/*
 * Paints something in world coordinates and tells which area it covers.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Painter {
    void paint(Graphics2D gfx);

    Rectangle getBounds();
}
