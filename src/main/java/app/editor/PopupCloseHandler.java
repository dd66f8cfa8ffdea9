/*
 * Hands control back to the popup's mode when its menu closes: at once, or, while the mouse is
 * still down, at the release, by leaving a reactivation task for it.
 */
package app.editor;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupCloseHandler implements PopupMenuListener {
    private final PopupEditMode mode;

    PopupCloseHandler(PopupEditMode mode) {
        this.mode = mode;
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        PopupEditMode.setReactivationTask(mode, null);
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        if (PopupEditMode.isMouseDown(mode)) {
            PopupEditMode.setReactivationTask(mode, mode::reactivateParent);
        } else {
            mode.reactivateParent();
        }
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
