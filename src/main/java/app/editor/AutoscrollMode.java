/*
 * Scrolls the canvas while a drag stays near its edges. Each drag measures how far the pointer has
 * moved into the canvas's autoscroll insets and passes that offset, with the event, to a shared
 * AutoscrollTask that a Swing timer fires repeatedly. Any press, release, click or exit resets the
 * offset to zero, which stops the timer. releaseResources drops the view and task, after which
 * scheduling does nothing.
 */
package app.editor;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

public class AutoscrollMode extends ViewMode {
    /**
     * Static, so one value is shared by every instance; it is read and written only through the
     * static accessors.
     */
    private static boolean suppressed = false;
    private Timer autoscrollTimer;
    private AutoscrollTask autoscrollTask;

    public AutoscrollMode() {
        setGrabFocusEnabled(false);
        this.autoscrollTask = new AutoscrollTask(this);
    }

    Autoscroll getAutoscrollCanvas() {
        return (Autoscroll) view.getCanvasComponent();
    }

    /**
     * Clearing autoscrollTask makes every later scheduleAutoscroll return at its first check.
     */
    @Override
    public void releaseResources() {
        if (this.view != null) {
            this.view = null;
            this.autoscrollTask = null;
        }
        if (this.autoscrollTimer != null) {
            this.autoscrollTimer.stop();
            this.autoscrollTimer = null;
        }
    }

    // A non-zero offset starts the repeating scroll timer, a zero offset stops it.
    public void scheduleAutoscroll(int dx, int dy, MouseEvent mouseEvent) {
        if (this.autoscrollTask == null) {
            return;
        }
        // The task reads dx, dy and event on each tick, so updating them here redirects a timer
        // that is already running.
        this.autoscrollTask.dx = dx;
        this.autoscrollTask.dy = dy;
        this.autoscrollTask.event = mouseEvent;
        if (dx != 0 || dy != 0) {
            if (this.autoscrollTimer == null) {
                // The first tick comes 200 ms after the start and then one every 100 ms. With
                // coalescing off, ticks that fall behind are all delivered rather than merged.
                this.autoscrollTimer = new Timer(100, this.autoscrollTask);
                this.autoscrollTimer.setCoalesce(false);
                this.autoscrollTimer.setInitialDelay(200);
            }
            // A running timer keeps its schedule; only the offsets above change.
            if (this.autoscrollTimer.isRunning()) {
                return;
            }
            this.autoscrollTimer.restart();
            if (!FlowFlags.fallThrough) {
                return;
            }
        }
        if (this.autoscrollTimer != null && this.autoscrollTimer.isRunning()) {
            this.autoscrollTimer.stop();
        }
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        scheduleAutoscroll(0, 0, null);
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        scheduleAutoscroll(0, 0, null);
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        scheduleAutoscroll(0, 0, null);
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        scheduleAutoscroll(0, 0, null);
    }

    // The offset is how far the pointer has moved into the autoscroll insets.
    @Override
    public void mouseDragged(MouseEvent mouseEvent) {
        // Example: with a left inset of 20, x = 5 gives an offset of -15; with a width of 400 and
        // a right inset of 20, x = 390 gives 390 - 380 = 10. The sign gives the scroll direction.
        int x = mouseEvent.getX();
        int y = mouseEvent.getY();
        Dimension canvasSize = view.getCanvasSize();
        int dx = 0;
        int dy = 0;
        Insets autoscrollInsets = getAutoscrollCanvas().getAutoscrollInsets();
        if (x < autoscrollInsets.left) {
            dx = x - autoscrollInsets.left;
        }
        if ((FlowFlags.fallThrough || x >= autoscrollInsets.left) && x > canvasSize.width - autoscrollInsets.right) {
            dx = x - (canvasSize.width - autoscrollInsets.right);
        }
        if (y < autoscrollInsets.top) {
            // Inside the top inset, the offset is scheduled at once and the bottom check is
            // skipped.
            dy = y - autoscrollInsets.top;
            if (!FlowFlags.fallThrough) {
                scheduleAutoscroll(dx, dy, mouseEvent);
                return;
            }
        }
        if (y > canvasSize.height - autoscrollInsets.bottom) {
            dy = y - (canvasSize.height - autoscrollInsets.bottom);
        }
        scheduleAutoscroll(dx, dy, mouseEvent);
    }

    static boolean isSuppressed() {
        return suppressed;
    }

    static boolean setSuppressed(boolean value) {
        suppressed = value;
        return value;
    }
}
