/*
 * Swing action that switches the owning ModeSwitcher to mode 1 for whatever target it derives from
 * the triggering event.
 */
package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ModeOnAction extends AbstractAction {
    private final ModeSwitcher owner;

    ModeOnAction(ModeSwitcher owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.setMode((byte) 1, owner.targetOf(e));
    }
}
