/*
 * A view mode that takes input on the graph; traversals of the graph run on its behalf.
 */
package app.editor.mode;

import app.editor.ViewMode;

public class InputMode extends ViewMode {
}
