/*
 * Stand-in for the outside graph library's load monitor: while active it shows a wait cursor on
 * its view, and apply hands a result to its callback and ends the activity.
 */
package h.loading;

import java.awt.Component;
import java.awt.Cursor;
import java.util.function.Consumer;

public class LoadMonitor {
    private boolean active;
    private Component view;
    private Consumer<LoadResult> callback;

    public void setActive(boolean active) {
        this.active = active;
        if (view != null) {
            view.setCursor(Cursor.getPredefinedCursor(active ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
        }
    }

    public void setView(Component view) {
        this.view = view;
        setActive(active);
    }

    public void setCallback(Consumer<LoadResult> callback) {
        this.callback = callback;
    }

    public void apply(LoadResult result) {
        if (active && callback != null) {
            callback.accept(result);
        }
        setActive(false);
    }
}
