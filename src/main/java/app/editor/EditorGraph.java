/*
 * The graph an editor canvas shows: an editable graph that can be cleared, walked edge by edge and
 * refreshed in its views.
 */
package app.editor;

import app.graph.Edge;
import app.graph.EdgeIterator;

public class EditorGraph extends EditableGraph {

    /** Removes all nodes, edges, labels, bends, ports and the selection. */
    public void clear() {
        for (Edge edge : edges) {
            edge.disconnect();
        }
        unselectAll();
        nodes.clear();
        edges.clear();
        visuals.clear();
        labels.clear();
        bends.clear();
        ports.clear();
    }

    public EdgeIterator edgeIterator() {
        return new EdgeIterator(edges);
    }

    /** Repaints the views after a change. */
    public void refresh() {
        updateViews();
    }
}
