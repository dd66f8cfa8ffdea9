/*
 * What hosts view modes: it installs a mode so that the mode gets its mouse events.
 */
package app.editor;

public interface ModeContext {
    void setMode(ViewMode mode);
}
