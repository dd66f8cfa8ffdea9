/*
 * Something whose state changes between beginChange and endChange, telling its change listeners
 * at each transition.
 */
package app.editor;

import javax.swing.event.ChangeListener;

public interface StateSource {
    boolean isActive();

    boolean isChanging();

    void beginChange();

    void endChange();

    void addChangeListener(ChangeListener l);

    void removeChangeListener(ChangeListener l);
}
