/*
 * A way of handling the mouse on a GraphViewPanel. The panel installs the mode on its canvas and
 * sets view; a mode started from another one keeps it as its parent and hands control back to it
 * through reactivateParent.
 */
package app.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ViewMode extends MouseAdapter {
    protected GraphViewPanel view;
    protected MouseEvent lastMouseEvent;
    private ModeContext context;
    private ViewMode parent;
    boolean grabFocusEnabled = true;

    public ViewMode() {
    }

    public ViewMode(ModeContext context) {
        this.context = context;
    }

    public void setGrabFocusEnabled(boolean enabled) {
        this.grabFocusEnabled = enabled;
    }

    /** Drops what the mode holds once it is no longer used. */
    public void releaseResources() {
        view = null;
    }

    /** Installs a child mode in this mode's place; the child hands control back on its own. */
    public void activateChild(ViewMode child) {
        child.parent = this;
        host().setMode(child);
    }

    public void reactivateParent() {
        if (parent != null) {
            host().setMode(parent);
        }
    }

    private ModeContext host() {
        return context != null ? context : view;
    }

    public double toWorldX(int x) {
        return GraphViewPanel.getCanvas(view).toWorldX(x);
    }

    public double toWorldY(int y) {
        return GraphViewPanel.getCanvas(view).toWorldY(y);
    }

    public EditableGraph getGraph() {
        return view.getGraph();
    }

    public HitInfo getHitInfo(double x, double y) {
        return new HitInfo(getGraph(), x, y);
    }
}
