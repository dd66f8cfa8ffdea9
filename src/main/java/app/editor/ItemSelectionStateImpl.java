/*
 * Seeds the traversal's pending work list with a single RootWorkItem, which is where stepping
 * starts.
 */
package app.editor;

import app.editor.mode.InputMode;

class ItemSelectionStateImpl extends ItemSelectionState {
    ItemSelectionStateImpl(EditableGraph graph, InputMode owner, int depth) {
        super(graph, owner, depth);
    }

    @Override
    void populate() {
        pendingItems.add(new RootWorkItem(this));
    }
}
