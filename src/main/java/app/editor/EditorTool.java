/*
 * A tool of the editor: it is attached to a model and a view, says which events it accepts and
 * handles drags.
 */
package app.editor;

import java.awt.Cursor;

public interface EditorTool {
    boolean accepts(ToolEvent evt);

    void handleDrag(ToolEvent evt);

    void attach(EditorModel model, EditorView view, ToolContext context);

    boolean contains(double x, double y);

    Cursor getCursor(ToolEvent evt);
}
