/*
 * Loads a graph directly through the owner's load method with no preparation or monitor step. It
 * then updates the graph's views and notifies the load listener and the done callback.
 */
package app.editor;

import h.io.Source;
import h.io.TaskContext;

class SyncLoadTask extends LoadTask {
    private final DocumentLoader owner;
    private final LoadListener listener;
    private final Runnable doneListener;

    SyncLoadTask(DocumentLoader owner, GraphViewPanel view, ViewGraph graph, Source file, boolean doLayout, LoadListener listener, Runnable doneListener) {
        super(owner, view, graph, file, doLayout);
        this.owner = owner;
        this.listener = listener;
        this.doneListener = doneListener;
    }

    protected void loadData(TaskContext context) {
        owner.load(graph, context.getProgress());
    }

    protected void onFinished() {
        super.onFinished();
        // Views are updated before either callback runs, so both see the graph's views already
        // refreshed.
        graph.updateViews();
        if (result != null && listener != null) {
            listener.loadFinished(result);
        }
        if (doneListener != null) {
            doneListener.run();
        }
    }
}
