/*
 * Holds the editor's tools in the order they were added.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditorModel {
    private final List<ToolNode> tools = new ArrayList<>();

    public void addTool(ToolNode tool) {
        tools.add(tool);
    }

    public Iterator<ToolNode> toolIterator() {
        return tools.iterator();
    }
}
