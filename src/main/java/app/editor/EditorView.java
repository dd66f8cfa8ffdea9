/*
 * What editor tools act on while they work: interaction with the user can be switched off, and
 * an interaction in progress can be reset.
 */
package app.editor;

public interface EditorView {
    void setInteractive(boolean interactive);

    void resetInteraction();
}
