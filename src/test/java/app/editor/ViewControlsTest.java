/*
 * View controls: panning, zoom buttons, mode actions, the arrow preview, bend dragging and scales.
 */
package app.editor;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import h.util.Scale;

public class ViewControlsTest {

    @Test
    public void panToGlidesOntoTarget() throws Exception {
        Fixture f = new Fixture().show();
        ViewNavigator nav = new ViewNavigator(f.view);
        Point2D before = Fixture.onEdt(() -> {
            // panTo returns before moving: the centre is still (200,150), half of the 400 by 300
            // canvas.
            nav.panTo(100, 0);
            return f.view.getCenter();
        });
        assertEquals(new Point2D.Double(200, 150), before);
        Point2D target = new Point2D.Double(100, 0);
        // The glide reaches exactly (100,0) within a second; the centre is read on the event
        // thread at each poll.
        assertTrue(Fixture.waitFor(() -> target.equals(Fixture.onEdt(f.view::getCenter)), 1000));
        f.dispose();
    }

    @Test
    public void zoomButtonsZoomInAndOut() {
        Fixture f = new Fixture().show();
        ZoomControl zc = new ZoomControl(f.view);
        Fixture.onEdt(() -> zc.zoomInButton.doClick());
        // One step in multiplies the zoom by 1.25, and one step out divides it back to 1.
        assertEquals(1.25, f.view.getZoom(), 1e-9);
        Fixture.onEdt(() -> zc.zoomOutButton.doClick());
        assertEquals(1, f.view.getZoom(), 1e-9);
        f.dispose();
    }

    @Test
    public void modeActionsSwitchTheSourcesViewOrTheDefault() {
        Fixture f = new Fixture().show();
        // other is never shown; it is the switcher's own view.
        GraphViewPanel other = new GraphViewPanel(new EditorGraph());
        ModeSwitcher s = new ModeSwitcher(other);
        Object canvas = GraphViewPanel.getCanvas(f.view);
        // With f's canvas as the source, the action changes f's graph, not other's.
        s.createOffAction().actionPerformed(new ActionEvent(canvas, 0, ""));
        assertFalse(f.graph.isEditable());
        assertTrue(other.getGraph().isEditable());
        s.createOnAction().actionPerformed(new ActionEvent(canvas, 0, ""));
        assertTrue(f.graph.isEditable());
        // A source that is not a canvas falls back to the switcher's view.
        s.createOffAction().actionPerformed(new ActionEvent("menu", 0, ""));
        assertFalse(other.getGraph().isEditable());
        f.dispose();
    }

    @Test
    public void previewDrawsLineAndEndSymbol() {
        Drawable anchor = new Drawable() {
            // Paints nothing, so only the preview's own line and end symbol reach the image.
            public void paint(Graphics2D g) {
            }

            public Rectangle getBounds() {
                return new Rectangle(10, 10, 20, 20);
            }
        };
        StylePreview p = new StylePreview(anchor, 5, 10, 40, 0);
        BufferedImage img = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 100, 60);
        p.paintComponent(g);
        int black = Color.black.getRGB();
        // Black at (45,30) and (65,33) but not at (45,33) means a line along y 30 and an end
        // symbol that reaches down to y 33 near x 65.
        assertEquals(black, img.getRGB(45, 30));
        assertEquals(black, img.getRGB(65, 33));
        assertNotEquals(black, img.getRGB(45, 33));
        // (22,30) lies inside the anchor's bounds, 10 to 30, and (75,30) lies past the symbol;
        // both stay unpainted.
        assertNotEquals(black, img.getRGB(22, 30));
        assertNotEquals(black, img.getRGB(75, 30));
        assertEquals(new Dimension(70, 35), p.getPreferredSize());
    }

    @Test
    public void bendFollowsDragTowardTargetOnly() {
        Fixture f = new Fixture().show();
        Bend bend = f.graph.addBend(f.graph.edges().get(0), 60, 40);
        GraphCanvas c = GraphViewPanel.getCanvas(f.view);
        Fixture.onEdt(() -> {
            // At zoom 1 and view point (0,0), canvas pixels equal graph coordinates, so the press
            // at (60,40) lands on the bend.
            f.view.setMode(new BendController());
            c.dispatchEvent(Fixture.mouse(c, MOUSE_PRESSED, 0, 60, 40, BUTTON1));
            c.dispatchEvent(Fixture.mouse(c, MOUSE_DRAGGED, 0, 70, 30, BUTTON1));
        });
        assertEquals(new Point2D.Double(70, 30), new Point2D.Double(bend.getX(), bend.getY()));
        Fixture.onEdt(() -> {
            c.dispatchEvent(Fixture.mouse(c, MOUSE_RELEASED, 0, 70, 30, BUTTON1));
            c.dispatchEvent(Fixture.mouse(c, MOUSE_PRESSED, 0, 70, 30, BUTTON1));
            c.dispatchEvent(Fixture.mouse(c, MOUSE_DRAGGED, 0, 60, 40, BUTTON1));
        });
        // The bend stays at (70,30): (60,40) is farther from b's centre (100,20), about 44.7
        // against 31.6.
        assertEquals(new Point2D.Double(70, 30), new Point2D.Double(bend.getX(), bend.getY()));
        f.dispose();
    }

    @Test
    public void identityScaleFollowsWrappedScale() {
        double[] xy = {2, 3};
        Scale s = new ScaleProvider().createScale(new Scale() {
            public double getX() {
                return xy[0];
            }

            public double getY() {
                return xy[1];
            }
        });
        assertEquals(2, s.getX(), 0);
        assertEquals(3, s.getY(), 0);
        // Changing the wrapped values after creation shows through, so the scale reads them on
        // each call.
        xy[0] = 4;
        xy[1] = 0.5;
        assertEquals(4, s.getX(), 0);
        assertEquals(0.5, s.getY(), 0);
    }
}
