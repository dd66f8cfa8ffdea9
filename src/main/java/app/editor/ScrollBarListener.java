/*
 * Moves the owning panel's canvas view point to follow its horizontal and vertical scroll bars,
 * unless the panel is currently ignoring scroll events.
 */
package app.editor;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class ScrollBarListener implements AdjustmentListener {
    private final GraphViewPanel owner;

    ScrollBarListener(GraphViewPanel owner) {
        this.owner = owner;
    }

    public void adjustmentValueChanged(AdjustmentEvent event) {

        // scroll bar changes are not passed on to the view while they are ignored
        if (GraphViewPanel.isIgnoringScrollEvents(owner)) {
            return;
        }

        // Only the coordinate of the bar that fired changes; the other is taken unchanged from the
        // canvas's current viewPoint.
        if (event.getAdjustable() == GraphViewPanel.getHorizontalBar(owner)) {
            GraphViewPanel.getCanvas(owner).setViewPoint(event.getValue(), GraphViewPanel.getCanvas(owner).viewPoint.y);
            // The redraw is skipped while the canvas has zero width, but the new view point is
            // stored either way.
            if (GraphViewPanel.getCanvas(owner).getWidth() > 0) {
                GraphViewPanel.getCanvas(owner).updateView();
            }
        }
        if (event.getAdjustable() == GraphViewPanel.getVerticalBar(owner)) {
            GraphViewPanel.getCanvas(owner).setViewPoint(GraphViewPanel.getCanvas(owner).viewPoint.x, event.getValue());
            if (GraphViewPanel.getCanvas(owner).getWidth() > 0) {
                GraphViewPanel.getCanvas(owner).updateView();
            }
        }
    }
}
