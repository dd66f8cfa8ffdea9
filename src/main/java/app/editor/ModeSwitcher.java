/*
 * Switches a GraphViewPanel between editing (mode 1) and viewing (mode 0) through its on and off
 * actions. The target is the panel that holds the component the action came from, or the
 * switcher's own panel.
 */
package app.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public class ModeSwitcher {
    private final GraphViewPanel defaultTarget;

    public ModeSwitcher(GraphViewPanel defaultTarget) {
        this.defaultTarget = defaultTarget;
    }

    public Action createOnAction() {
        return new ModeOnAction(this, "Edit");
    }

    public Action createOffAction() {
        return new ModeOffAction(this, "View");
    }

    GraphViewPanel targetOf(ActionEvent e) {
        if (e.getSource() instanceof Component) {
            Component source = (Component) e.getSource();
            Component panel = source instanceof GraphViewPanel ? source
                    : SwingUtilities.getAncestorOfClass(GraphViewPanel.class, source);
            if (panel != null) {
                return (GraphViewPanel) panel;
            }
        }
        return defaultTarget;
    }

    void setMode(byte mode, GraphViewPanel target) {
        target.getGraph().setEditable(mode == 1);
        target.repaintView();
    }
}
