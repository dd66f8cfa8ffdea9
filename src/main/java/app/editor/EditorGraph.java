/*
 * The graph an editor canvas shows: an editable graph that can be cleared, walked edge by edge and
 * refreshed in its views.
 */
package app.editor;

import java.util.Iterator;

import app.graph.Edge;
import app.graph.EdgeIterator;
import app.graph.GraphEdge;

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

    /** The edges leaving the selection in order, or (not outgoing) entering it from the last. */
    public Iterator<GraphEdge> selectionEdges(boolean outgoing) {
        return new BufferedEdgeCursor(this, 4, outgoing);
    }

    /** Repaints the views after a change. */
    public void refresh() {
        updateViews();
    }
}
