/*
 * Holds the working state of a stepwise traversal of the graph on behalf of an InputMode.
 * initialize creates the result list, the pending work stack and a visited-node bitset sized to
 * the node count, then lets the subclass seed the stack. drainPending advances the stack until a
 * result appears or the stack runs out.
 */
package app.editor;

import java.util.ArrayList;
import java.util.BitSet;

import app.editor.mode.InputMode;

abstract class ItemSelectionState extends SelectionStateBase {
    final InputMode owner;
    BitSet visitedNodes;
    ArrayList pendingItems;

    ItemSelectionState(EditableGraph graph, InputMode owner, int depth) {
        super(graph, depth);
        this.owner = owner;
    }

    /**
     * Must run before drainPending, since that reads results and pendingItems. populate comes last
     * because it adds to pendingItems, which must already exist.
     */
    void initialize() {
        this.results = new ArrayList();
        this.pendingItems = new ArrayList();
        this.visitedNodes = new BitSet(this.graph.nodeCount());
        populate();
    }

    // Steps the newest pending item until results appear; finished items are dropped.
    @Override
    void drainPending() {
        while (this.results.isEmpty() && !this.pendingItems.isEmpty()) {
            // Only the last item is stepped, so work runs depth-first, in last-in, first-out
            // order. An item stays on the stack while step returns false.
            int last = this.pendingItems.size() - 1;
            if (!((WorkItem) this.pendingItems.get(last)).step()) {
                continue;
            } else {
                this.pendingItems.remove(last);
                if (FlowFlags.fallThrough) {
                    return;
                }
            }
        }
    }

    abstract void populate();
}
