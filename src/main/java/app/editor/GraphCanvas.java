/*
 * The component that draws an EditorGraph: edges with their bends, nodes, labels and ports, and
 * over them the drawables added to it, kept in a CompositePainter. viewPoint is the world point at
 * the top left corner and zoom the scale from world to screen.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.dnd.Autoscroll;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import app.graph.Edge;
import app.graph.Node;

public class GraphCanvas extends JComponent implements Autoscroll {
    private static final Insets AUTOSCROLL_INSETS = new Insets(20, 20, 20, 20);
    private final EditorGraph content;
    /**
     * The drawables are painted last, over the whole graph; adding or removing one repaints the
     * entire component.
     */
    final CompositePainter drawables = new CompositePainter();
    Point viewPoint = new Point();
    private double zoom = 1;

    public GraphCanvas(EditorGraph content) {
        this.content = content;
        setOpaque(true);
        setBackground(Color.white);
    }

    public EditorGraph getContent() {
        return content;
    }

    public void setViewPoint(int x, int y) {
        viewPoint = new Point(x, y);
    }

    public void updateView() {
        repaint();
    }

    public double getZoom() {
        return zoom;
    }

    /**
     * setZoom only stores the scale; nothing is repainted until updateView or another repaint.
     */
    void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /**
     * World = viewPoint + view / zoom: with viewPoint.x 100 and zoom 2, view x 50 gives 125, and
     * toViewX turns 125 back into round(25 * 2) = 50.
     */
    public double toWorldX(int x) {
        return viewPoint.x + x / zoom;
    }

    public double toWorldY(int y) {
        return viewPoint.y + y / zoom;
    }

    public int toViewX(double x) {
        return (int) Math.round((x - viewPoint.x) * zoom);
    }

    public int toViewY(double y) {
        return (int) Math.round((y - viewPoint.y) * zoom);
    }

    public void addDrawable(Drawable drawable) {
        drawables.add(drawable);
        repaint();
    }

    public void removeDrawable(Drawable drawable) {
        drawables.remove(drawable);
        repaint();
    }

    protected void paintComponent(Graphics g) {
        // Works on a copy so that the scale, translation and antialiasing do not leak into the
        // caller's Graphics; the copy is disposed at the end.
        Graphics2D gfx = (Graphics2D) g.create();
        gfx.setColor(getBackground());
        gfx.fillRect(0, 0, getWidth(), getHeight());
        gfx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Scaling before translating maps a world point p to zoom * (p - viewPoint), the same
        // formula toViewX uses.
        gfx.scale(zoom, zoom);
        gfx.translate(-viewPoint.x, -viewPoint.y);
        // Later layers cover earlier ones: edges, then bends, nodes, labels, ports and finally the
        // drawables.
        for (Edge edge : content.edges) {
            gfx.setColor(content.isSelected(edge) ? Color.orange : Color.black);
            gfx.draw(content.pathOf(edge));
        }
        for (Bend bend : content.bends) {
            gfx.setColor(bend.isSelected() ? Color.orange : Color.black);
            gfx.fill(new Rectangle2D.Double(bend.getX() - 2, bend.getY() - 2, 4, 4));
        }
        for (Node node : content.nodes) {
            content.getVisual(node).paint(gfx, content.isSelected(node));
        }
        for (GraphLabel label : content.labels) {
            Rectangle2D box = label.getBounds();
            gfx.setColor(content.isSelected(label) ? Color.orange : Color.black);
            // The text starts 2 units in from the box's left edge, with its baseline 4 units above
            // the bottom.
            gfx.drawString(label.getText(), (float) box.getX() + 2, (float) box.getMaxY() - 4);
        }
        for (NodePort port : content.ports) {
            gfx.setColor(port.isSelected() ? Color.orange : Color.gray);
            gfx.fill(new Ellipse2D.Double(port.getX() - 3, port.getY() - 3, 6, 6));
        }
        drawables.paint(gfx);
        gfx.dispose();
    }

    public Insets getAutoscrollInsets() {
        return AUTOSCROLL_INSETS;
    }

    /** Scrolls by how far the cursor lies inside the autoscroll insets, as a drag does. */
    public void autoscroll(Point cursor) {
        // A cursor inside the left inset gives a negative dx and one inside the right inset a
        // positive dx. With width 400, x 390 gives 0 + (390 - 380) = 10, and x 5 gives -15 + 0 =
        // -15.
        int dx = Math.min(0, cursor.x - AUTOSCROLL_INSETS.left)
                + Math.max(0, cursor.x - (getWidth() - AUTOSCROLL_INSETS.right));
        int dy = Math.min(0, cursor.y - AUTOSCROLL_INSETS.top)
                + Math.max(0, cursor.y - (getHeight() - AUTOSCROLL_INSETS.bottom));
        // Scrolling happens only when the canvas sits directly in a GraphViewPanel; with any other
        // parent the call does nothing.
        if (getParent() instanceof GraphViewPanel) {
            ((GraphViewPanel) getParent()).scrollBy(dx, dy);
        }
    }
}
