/*
 * Loads a graph through the owning DocumentLoader in stages. loadData prepares a load monitor and
 * a pending result, falling back to a direct owner.load when prepareLoad returns nothing.
 * stopLoading applies that result to the monitor, and onFinished notifies the load listener and
 * then the done callback. startLoading additionally posts a LoadStarter after the base startup.
 */
package app.editor;

import h.io.Source;
import h.io.TaskContext;
import h.loading.LoadMonitor;
import h.loading.LoadResult;
import h.loading.LoadResults;

/**
 * Task for asynchronous loading of a graph.
 */
class AsyncLoadTask extends LoadTask {
    private final DocumentLoader owner;
    private final LoadListener listener;
    private final Runnable doneListener;
    /**
     * Both fields are volatile so a value written by one thread in loadData is visible to another
     * thread reading it in stopLoading.
     */
    private volatile LoadMonitor monitor;
    /**
     * The result prepared by the loader, applied when loading stops.
     */
    private volatile LoadResult pendingResult;

    AsyncLoadTask(DocumentLoader owner, GraphViewPanel view, ViewGraph graph, Source file, boolean doLayout, LoadListener listener, Runnable doneListener) {
        super(owner, view, graph, file, doLayout);
        this.owner = owner;
        this.listener = listener;
        this.doneListener = doneListener;
    }

    protected void loadData(TaskContext context) {
        // The reader registered under this class key, if any, prepares the graph before the
        // monitor and result are created.
        final h.E.Z.c reader = (h.E.Z.c) handlers.get(h.E.Z.c.class);
        if (reader != null) {
            reader.prepare(graph);
        }

        monitor = owner.createLoadMonitor();
        // The monitor is activated before prepareLoad runs, while its view and callback are set
        // only once a result exists.
        monitor.setActive(true);
        pendingResult = owner.prepareLoad(view, graph, context.getProgress());
        if (pendingResult != null) {
            if (owner.getOptions().isSynchronized()) {
                // When the loader's options ask for synchronization, the prepared result is
                // replaced by its synchronized wrapper before it is stored.
                pendingResult = LoadResults.synchronize(pendingResult);
            }
            monitor.setView(view);
            monitor.setCallback(new ApplyResultCallback(this));
        } else {
            // On this path monitor is set but pendingResult stays null, so stopLoading applies
            // nothing.
            owner.load(graph, context.getProgress());
        }
    }

    @Override
    void startLoading() {
        super.startLoading();
        post(new LoadStarter(this));
    }

    /**
     * Applies the pending result to the monitor, if both are present.
     */
    protected void stopLoading(TaskContext context) {
        // Both are null if loadData never ran, and pendingResult is null on the fallback path; in
        // either case nothing is applied.
        if (monitor != null && pendingResult != null) {
            monitor.apply(pendingResult);
        }
    }

    protected void onFinished() {
        super.onFinished();
        // result comes from the base task; the listener is told only when it is non-null, while
        // the done callback runs regardless.
        if (result != null && listener != null) {
            // load has finished
            listener.loadFinished(result);
        }
        if (doneListener != null) {
            doneListener.run();
        }
    }
}
