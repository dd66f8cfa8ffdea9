/*
 * The drawables that show a drag on a canvas; update repaints the area they cover now together
 * with the area they covered at the last update.
 */
package app.editor;

import java.awt.Rectangle;

class DragFeedback extends CompositePainter {
    private final GraphCanvas canvas;
    private Rectangle lastBounds;

    DragFeedback(GraphCanvas canvas) {
        this.canvas = canvas;
    }

    void update() {
        Rectangle bounds = getBounds();
        Rectangle dirty = lastBounds == null ? bounds : bounds.union(lastBounds);
        lastBounds = bounds;
        int x = canvas.toViewX(dirty.x);
        int y = canvas.toViewY(dirty.y);
        canvas.repaint(x - 1, y - 1, canvas.toViewX(dirty.getMaxX()) - x + 2, canvas.toViewY(dirty.getMaxY()) - y + 2);
    }
}
