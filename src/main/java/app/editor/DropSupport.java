/*
 * Lets nodes be dragged onto GraphCanvases: install puts a DropTarget with a GraphDropListener on
 * a canvas, and a dropped NodeVisual is added to the canvas's graph as a copy centred at the drop
 * point. showGhost shows a copy of the node under the pointer during the drag, snapping snaps it
 * to the grid, and the drop indicator can be switched off. Each canvas may carry a drop target
 * point, set by a caller; while it has one the indicator follows the raw pointer, and the drop
 * records its point there.
 */
package app.editor;

import java.awt.dnd.DropTarget;
import java.util.Map;
import java.util.WeakHashMap;

import app.geom.GeomPoint;

public class DropSupport {
    private static final Map<GraphCanvas, GeomPoint> dropTargets = new WeakHashMap<>();
    public boolean showGhost;
    public boolean snapping;
    private final GridSnapContext snapContext = new GridSnapContext(20);
    private final NodeDropHandler dropHandler = new NodeDropHandler();
    private final IndicatorProvider indicatorProvider = new IndicatorProvider();

    public void install(GraphCanvas canvas) {
        new DropTarget(canvas, new GraphDropListener(this, canvas));
    }

    IndicatorProvider getIndicatorProvider() {
        return indicatorProvider;
    }

    public void setTargetIndicationEnabled(boolean enabled) {
        indicatorProvider.setEnabled(enabled);
    }

    boolean isTargetIndicationEnabled() {
        return indicatorProvider.isEnabled();
    }

    boolean dropItem(GraphCanvas canvas, NodeVisual item, double x, double y) {
        NodeVisual copy = item.createCopy();
        copy.setCenter(x, y);
        canvas.getContent().createNode(copy);
        return true;
    }

    void dropCompleted(GraphCanvas canvas) {
        canvas.getContent().refresh();
    }

    static GridSnapContext getSnapContext(DropSupport support) {
        return support.snapContext;
    }

    static NodeDropHandler getDropHandler(DropSupport support) {
        return support.dropHandler;
    }

    public static void setDropTarget(GraphCanvas canvas, GeomPoint point) {
        dropTargets.put(canvas, point);
    }

    static boolean hasDropTarget(GraphCanvas canvas) {
        return dropTargets.get(canvas) != null;
    }
}
