/*
 * Shows an EditorGraph: a GraphCanvas with a horizontal and a vertical scroll bar, which move the
 * canvas's view point through a ScrollBarListener. When the view point changes another way, the
 * bars follow while scroll events are ignored. It hosts the active ViewMode, which gets the
 * canvas's mouse events while the panel is interactive.
 */
package app.editor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;

public class GraphViewPanel extends JPanel implements ModeContext, EditorView {
    private final GraphCanvas canvas;
    private final JScrollBar horizontalBar = new JScrollBar(JScrollBar.HORIZONTAL);
    private final JScrollBar verticalBar = new JScrollBar(JScrollBar.VERTICAL);
    boolean ignoringScrollEvents;
    private ViewMode mode;
    private boolean interactive = true;

    public GraphViewPanel(EditorGraph graph) {
        super(new BorderLayout());
        canvas = new GraphCanvas(graph);
        add(canvas, BorderLayout.CENTER);
        add(verticalBar, BorderLayout.EAST);
        add(horizontalBar, BorderLayout.SOUTH);
        ScrollBarListener listener = new ScrollBarListener(this);
        horizontalBar.addAdjustmentListener(listener);
        verticalBar.addAdjustmentListener(listener);
        canvas.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                updateBars();
            }
        });
        canvas.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (mode != null && mode.grabFocusEnabled) {
                    canvas.requestFocusInWindow();
                }
            }
        });
        graph.addView(this);
    }

    static boolean isIgnoringScrollEvents(GraphViewPanel panel) {
        return panel.ignoringScrollEvents;
    }

    static JScrollBar getHorizontalBar(GraphViewPanel panel) {
        return panel.horizontalBar;
    }

    static JScrollBar getVerticalBar(GraphViewPanel panel) {
        return panel.verticalBar;
    }

    static GraphCanvas getCanvas(GraphViewPanel panel) {
        return panel.canvas;
    }

    public EditorGraph getGraph() {
        return canvas.getContent();
    }

    public JComponent getCanvasComponent() {
        return canvas;
    }

    public Dimension getCanvasSize() {
        return canvas.getSize();
    }

    /** Installs a mode, which from then on gets the canvas's mouse events. */
    public void setMode(ViewMode newMode) {
        if (mode != null) {
            canvas.removeMouseListener(mode);
            canvas.removeMouseMotionListener(mode);
        }
        mode = newMode;
        if (mode != null) {
            mode.view = this;
        }
        setInteractive(interactive);
    }

    /** Passes the canvas's mouse events to the active mode, or, when off, keeps them from it. */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        if (mode != null) {
            canvas.removeMouseListener(mode);
            canvas.removeMouseMotionListener(mode);
            if (interactive) {
                canvas.addMouseListener(mode);
                canvas.addMouseMotionListener(mode);
            }
        }
    }

    /** Makes the active mode forget the mouse event of the gesture in progress. */
    public void resetInteraction() {
        if (mode != null) {
            mode.lastMouseEvent = null;
        }
    }

    public ViewMode getMode() {
        return mode;
    }

    public void openPopup(JPopupMenu popup, double worldX, double worldY) {
        popup.show(canvas, canvas.toViewX(worldX), canvas.toViewY(worldY));
    }

    /** The world point at the centre of the canvas. */
    public Point2D getCenter() {
        return new Point2D.Double(canvas.toWorldX(0) + canvas.getWidth() / 2.0 / canvas.getZoom(),
                canvas.toWorldY(0) + canvas.getHeight() / 2.0 / canvas.getZoom());
    }

    public void setCenter(double x, double y) {
        canvas.setViewPoint((int) Math.round(x - canvas.getWidth() / 2.0 / canvas.getZoom()),
                (int) Math.round(y - canvas.getHeight() / 2.0 / canvas.getZoom()));
        updateBars();
    }

    public double getZoom() {
        return canvas.getZoom();
    }

    /** Zooms around the current centre. */
    public void setZoom(double zoom) {
        Point2D center = getCenter();
        canvas.setZoom(zoom);
        setCenter(center.getX(), center.getY());
        repaintView();
    }

    public void scrollBy(int dx, int dy) {
        canvas.setViewPoint(canvas.viewPoint.x + dx, canvas.viewPoint.y + dy);
        repaintView();
    }

    public void repaintView() {
        updateBars();
        canvas.repaint();
    }

    /**
     * Sets the bars to the view point, over a range that covers the graph and the visible area
     * with one visible extent to spare on each side.
     */
    void updateBars() {
        double zoom = canvas.getZoom();
        int width = (int) Math.ceil(canvas.getWidth() / zoom);
        int height = (int) Math.ceil(canvas.getHeight() / zoom);
        Rectangle2D range = new Rectangle2D.Double(canvas.viewPoint.x, canvas.viewPoint.y, width, height);
        Rectangle2D bounds = getGraph().getBounds();
        if (bounds != null) {
            range.add(bounds);
        }
        ignoringScrollEvents = true;
        try {
            horizontalBar.setValues(canvas.viewPoint.x, width, (int) Math.floor(range.getMinX()) - width,
                    (int) Math.ceil(range.getMaxX()) + width);
            verticalBar.setValues(canvas.viewPoint.y, height, (int) Math.floor(range.getMinY()) - height,
                    (int) Math.ceil(range.getMaxY()) + height);
        } finally {
            ignoringScrollEvents = false;
        }
    }
}
