/*
 * The shared core: scroll bars move the view, and composite painting order and bounds, where an
 * empty member covers nothing.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JScrollBar;

import org.junit.Test;

public class CoreTest {

    @Test
    public void scrollBarsMoveTheViewPointOnTheirAxisOnly() {
        Fixture f = new Fixture().show();
        GraphCanvas canvas = GraphViewPanel.getCanvas(f.view);
        JScrollBar h = GraphViewPanel.getHorizontalBar(f.view);
        JScrollBar v = GraphViewPanel.getVerticalBar(f.view);
        // Setting the horizontal bar to 50 moves only the view point's x, from 0 to 50, while y
        // stays 0.
        Fixture.onEdt(() -> h.setValue(50));
        assertEquals(new java.awt.Point(50, 0), canvas.viewPoint);
        // A negative bar value is passed through unchanged, so y becomes -40 and x keeps 50.
        Fixture.onEdt(() -> v.setValue(-40));
        assertEquals(new java.awt.Point(50, -40), canvas.viewPoint);
        Fixture.onEdt(() -> {
            // While ignoringScrollEvents is set, moving the bar to 10 leaves the view point at
            // (50, -40); the flag is cleared in the same EDT task, so the later steps are not
            // affected.
            f.view.ignoringScrollEvents = true;
            h.setValue(10);
            f.view.ignoringScrollEvents = false;
        });
        assertEquals(new java.awt.Point(50, -40), canvas.viewPoint);
        // Moving the view another way makes the bars follow without feeding back.
        Fixture.onEdt(() -> f.view.setCenter(300, 200));
        assertEquals(canvas.viewPoint.x, h.getValue());
        assertEquals(canvas.viewPoint.y, v.getValue());
        f.dispose();
    }

    /**
     * Fills one solid rectangle and reports exactly that rectangle as its bounds, so the painted
     * pixels and the bounds can be checked against each other.
     */
    private static Drawable box(Color color, int x, int y, int w, int h) {
        return new Drawable() {
            public void paint(Graphics2D gfx) {
                gfx.setColor(color);
                gfx.fillRect(x, y, w, h);
            }

            public Rectangle getBounds() {
                return new Rectangle(x, y, w, h);
            }
        };
    }

    @Test
    public void compositePaintsInListOrderAndUnitesBounds() {
        CompositePainter composite = new CompositePainter();
        // An empty composite reports a rectangle at the origin with width and height -1.
        assertEquals(new Rectangle(0, 0, -1, -1), composite.getBounds());
        composite.add(box(Color.red, 0, 0, 10, 10));
        composite.add(box(Color.blue, 5, 5, 10, 10));
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        composite.paint(image.createGraphics());
        // Pixel (2, 2) lies only in the red box, while (7, 7) lies where the boxes overlap and
        // shows blue because blue was added, and so painted, second.
        assertEquals(Color.red.getRGB(), image.getRGB(2, 2));
        assertEquals(Color.blue.getRGB(), image.getRGB(7, 7));
        // The union of (0, 0, 10, 10) and (5, 5, 10, 10) reaches from 0 to 15 on both axes.
        assertEquals(new Rectangle(0, 0, 15, 15), composite.getBounds());
        CompositePainter outer = new CompositePainter();
        outer.add(new CompositePainter());
        outer.add(box(Color.red, 10, 10, 5, 5));
        outer.add(new CompositePainter());
        // The empty members on either side add nothing, so the bounds are the box's alone and are
        // not stretched to the origin.
        assertEquals(new Rectangle(10, 10, 5, 5), outer.getBounds());
    }
}
