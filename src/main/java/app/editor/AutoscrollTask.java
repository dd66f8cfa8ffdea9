/*
 * The timer action of an AutoscrollMode: each tick scrolls the mode's view by (dx, dy), and the
 * view's scroll bars follow. event is the drag that set the offsets.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

class AutoscrollTask implements ActionListener {
    private final AutoscrollMode mode;
    int dx;
    int dy;
    MouseEvent event;

    AutoscrollTask(AutoscrollMode mode) {
        this.mode = mode;
    }

    public void actionPerformed(ActionEvent e) {
        if (mode.view != null) {
            mode.view.scrollBy(dx, dy);
        }
    }
}
