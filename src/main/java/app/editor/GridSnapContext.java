/*
 * Snaps a drag to a square grid: the dragged box's centre is moved to the nearest grid point, and
 * while a drag runs its drawable marks that point with a cross.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.Collection;
import java.util.List;

import app.geom.GeomPoint;

class GridSnapContext {
    private final double gridSize;
    private GeomPoint origin;
    private Rectangle draggedBounds;
    private GeomPoint snapped;
    private final Drawable marker = new Drawable() {
        public void paint(Graphics2D gfx) {
            if (snapped != null) {
                gfx.setColor(Color.blue);
                gfx.draw(new Line2D.Double(snapped.x - 6, snapped.y, snapped.x + 6, snapped.y));
                gfx.draw(new Line2D.Double(snapped.x, snapped.y - 6, snapped.x, snapped.y + 6));
            }
        }

        public Rectangle getBounds() {
            if (snapped == null) {
                return new Rectangle(0, 0, -1, -1);
            }
            return new Rectangle((int) Math.floor(snapped.x) - 7, (int) Math.floor(snapped.y) - 7, 15, 15);
        }
    };
    private GraphCanvas canvas;

    GridSnapContext(double gridSize) {
        this.gridSize = gridSize;
    }

    void initialize(GraphCanvas canvas) {
        this.canvas = canvas;
    }

    /** Starts a drag at origin of the given items, whose box is draggedBounds. */
    void startDrag(GeomPoint origin, List items, List bends, Collection edges, Rectangle draggedBounds) {
        this.origin = origin;
        this.draggedBounds = draggedBounds;
        canvas.addDrawable(marker);
    }

    /** The pointer position at which the dragged box's centre lies on the nearest grid point. */
    GeomPoint snap(GeomPoint point) {
        if (draggedBounds == null) {
            return point;
        }
        double centerX = draggedBounds.getCenterX() + point.x - origin.x;
        double centerY = draggedBounds.getCenterY() + point.y - origin.y;
        snapped = new GeomPoint(Math.round(centerX / gridSize) * gridSize, Math.round(centerY / gridSize) * gridSize);
        return new GeomPoint(point.x + snapped.x - centerX, point.y + snapped.y - centerY);
    }

    void cleanUp() {
        snapped = null;
        draggedBounds = null;
        if (canvas != null) {
            canvas.removeDrawable(marker);
        }
    }

    Drawable getDrawable() {
        return marker;
    }
}
