/*
 * Seeds the traversal's pending work list with a single RootWorkItem, which is where stepping
 * starts.
 */
package app.editor;

import app.editor.mode.InputMode;

class ItemSelectionStateImpl extends ItemSelectionState {
    ItemSelectionStateImpl(EditableGraph graphHoldModeBase, InputMode f, int i) {
        super(graphHoldModeBase, f, i);
    }

    @Override
    void populate() {
        pendingItems.add(new RootWorkItem(this));
    }
}
