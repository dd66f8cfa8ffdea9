/*
 * Paints a 16-by-16 zoom button face: a white square with a black minus sign, plus a vertical
 * stroke when zoomIn is true.
 */
package app.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ZoomIcon implements Icon {
    private final boolean zoomIn;
    private final ZoomControl control;

    ZoomIcon(ZoomControl control, boolean zoomIn) {
        this.control = control;
        this.zoomIn = zoomIn;
    }

    // Draws a plus sign for zooming in and a minus sign for zooming out.
    @Override
    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        // Drawing on a copy keeps the color changes from leaking into the caller's Graphics; the
        // copy is disposed at the end.
        Graphics g = graphics.create();
        g.setColor(Color.white);
        // Filling 14 by 14 from offset 1 leaves a one-pixel unpainted frame inside the 16-pixel
        // icon.
        g.fillRect(x + 1, y + 1, 14, 14);
        g.setColor(Color.black);
        if (this.zoomIn) {
            // Both strokes run from 4 to 12 around the center at 8, so the plus is centered in the
            // icon.
            g.drawLine(x + 8, y + 4, x + 8, y + 12);
            g.drawLine(x + 4, y + 8, x + 12, y + 8);
            if (FlowFlags.fallThrough) {
                g.drawLine(x + 4, y + 8, x + 12, y + 8);
            }
        } else {
            g.drawLine(x + 4, y + 8, x + 12, y + 8);
        }
        g.dispose();
    }

    @Override
    public int getIconWidth() {
        return 16;
    }

    @Override
    public int getIconHeight() {
        return 16;
    }
}
