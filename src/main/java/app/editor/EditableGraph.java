/*
 * A view graph that can be edited: it keeps the selected nodes, edges and labels, and a flag
 * saying whether it may be edited at all. Bends and ports keep their selection on themselves.
 */
package app.editor;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.editor.mode.InputMode;
import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeList;

public class EditableGraph extends ViewGraph {
    private boolean editable = true;
    private final Set<Object> selection = new LinkedHashSet<>();

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** Unselects every node, edge, label, bend and port. */
    public void unselectAll() {
        selection.clear();
        for (Bend bend : bends) {
            bend.setSelected(false);
        }
        for (NodePort port : ports) {
            port.setSelected(false);
        }
    }

    public void setSelected(Node node, boolean selected) {
        select(node, selected);
    }

    public void setSelected(Edge edge, boolean selected) {
        select(edge, selected);
    }

    public void setLabelSelected(GraphLabel label, boolean selected) {
        select(label, selected);
    }

    private void select(Object item, boolean selected) {
        if (selected) {
            selection.add(item);
        } else {
            selection.remove(item);
        }
    }

    public boolean isSelected(Object item) {
        return selection.contains(item);
    }

    public NodeList getSelectedNodes() {
        NodeList result = new NodeList();
        for (Object item : selection) {
            if (item instanceof Node) {
                result.add((Node) item);
            }
        }
        return result;
    }

    public EdgeList getSelectedEdges() {
        EdgeList result = new EdgeList();
        for (Object item : selection) {
            if (item instanceof Edge) {
                result.add((Edge) item);
            }
        }
        return result;
    }

    /** The nodes within depth edges of the selection for a mode, breadth first, each once. */
    public Iterator traverseSelection(InputMode mode, int depth) {
        ItemSelectionStateImpl state = new ItemSelectionStateImpl(this, mode, depth);
        state.initialize();
        return state;
    }
}
