/*
 * The work that seeds a selection traversal: it walks breadth first from the selected nodes along
 * edges in both directions, up to the state's depth. Each step visits one node, adding it to the
 * results unless it was visited before; it is done when nothing is left to visit.
 */
package app.editor;

import java.util.ArrayDeque;

import app.graph.Edge;
import app.graph.Node;

class RootWorkItem implements WorkItem {
    private final ItemSelectionState state;
    private final ArrayDeque<Object[]> toVisit = new ArrayDeque<>();

    RootWorkItem(ItemSelectionState state) {
        this.state = state;
        for (Node node : state.graph.getSelectedNodes()) {
            toVisit.add(new Object[] {node, 0});
        }
    }

    public boolean step() {
        Object[] next = toVisit.poll();
        if (next != null) {
            Node node = (Node) next[0];
            int distance = (Integer) next[1];
            int index = state.graph.nodes().indexOf(node);
            if (!state.visitedNodes.get(index)) {
                state.visitedNodes.set(index);
                state.results.add(node);
                if (distance < state.depth) {
                    for (Edge edge : state.graph.edges()) {
                        if (edge.source() == node) {
                            toVisit.add(new Object[] {edge.target(), distance + 1});
                        } else if (edge.target() == node) {
                            toVisit.add(new Object[] {edge.source(), distance + 1});
                        }
                    }
                }
            }
        }
        return toVisit.isEmpty();
    }
}
