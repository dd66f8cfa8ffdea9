/*
 * The context handed to an EditorTool when it is attached, and the debug switch the editor reads;
 * debug stays false.
 */
package app.editor;

public class ToolContext {
    static boolean debug = false;
}
