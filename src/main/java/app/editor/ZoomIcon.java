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
    private final ZoomControl this$0;

    ZoomIcon(ZoomControl control, boolean z) {
        this.this$0 = control;
        this.zoomIn = z;
    }

    // Draws a plus sign for zooming in and a minus sign for zooming out.
    @Override
    public void paintIcon(Component component, Graphics graphics, int i, int i2) {
        // Drawing on a copy keeps the color changes from leaking into the caller's Graphics; the
        // copy is disposed at the end.
        Graphics graphicsCreate = graphics.create();
        graphicsCreate.setColor(Color.white);
        // Filling 14 by 14 from offset 1 leaves a one-pixel unpainted frame inside the 16-pixel
        // icon.
        graphicsCreate.fillRect(i + 1, i2 + 1, 14, 14);
        graphicsCreate.setColor(Color.black);
        if (this.zoomIn) {
            // Both strokes run from 4 to 12 around the center at 8, so the plus is centered in the
            // icon.
            graphicsCreate.drawLine(i + 8, i2 + 4, i + 8, i2 + 12);
            graphicsCreate.drawLine(i + 4, i2 + 8, i + 12, i2 + 8);
            if (FlowFlags.fallThrough) {
                graphicsCreate.drawLine(i + 4, i2 + 8, i + 12, i2 + 8);
            }
        } else {
            graphicsCreate.drawLine(i + 4, i2 + 8, i + 12, i2 + 8);
        }
        graphicsCreate.dispose();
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
