/*
 * Swing action that switches the owning ModeSwitcher to mode 0 for whatever target it derives from
 * the triggering event.
 */
package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ModeOffAction extends AbstractAction {
    private final ModeSwitcher owner;

    ModeOffAction(ModeSwitcher owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.setMode((byte) 0, owner.targetOf(e));
    }
}
