/*
 * One load of a document into a graph. execute runs loadData on the calling thread, then on the
 * event thread stopLoading, sets result to the graph when both went through (null when loading
 * failed) and calls onFinished, whose base arranges the loaded nodes when doLayout is set.
 */
package app.editor;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import app.graph.Node;
import h.io.Source;
import h.io.TaskContext;

abstract class LoadTask {
    final Map handlers;
    final GraphViewPanel view;
    final ViewGraph graph;
    private final boolean doLayout;
    private TaskContext context;
    volatile ViewGraph result;

    LoadTask(DocumentLoader owner, GraphViewPanel view, ViewGraph graph, Source source, boolean doLayout) {
        this.handlers = owner.handlers;
        this.view = view;
        this.graph = graph;
        this.doLayout = doLayout;
    }

    /** Prepares a new run: a fresh task context and no result yet. */
    void startLoading() {
        context = new TaskContext();
        result = null;
    }

    /** Runs the given work on a thread of its own. */
    void post(Runnable work) {
        new Thread(work, "graph-load").start();
    }

    void execute() {
        boolean loaded;
        try {
            loadData(context);
            loaded = true;
        } catch (RuntimeException e) {
            loaded = false;
        }
        final boolean dataLoaded = loaded;
        Runnable finish = () -> {
            boolean stopped = false;
            try {
                if (dataLoaded) {
                    stopLoading(context);
                    stopped = true;
                }
            } finally {
                result = stopped ? graph : null;
                onFinished();
            }
        };
        if (EventQueue.isDispatchThread()) {
            finish.run();
        } else {
            try {
                EventQueue.invokeAndWait(finish);
            } catch (InterruptedException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected abstract void loadData(TaskContext context);

    protected void stopLoading(TaskContext context) {
    }

    /** Places the nodes of a loaded graph in rows of a square grid, 60 units apart. */
    protected void onFinished() {
        if (doLayout && result != null) {
            int columns = (int) Math.ceil(Math.sqrt(graph.nodeCount()));
            int i = 0;
            for (Node node : graph.nodes()) {
                graph.getVisual(node).setCenter(30 + 60 * (i % columns), 30 + 60 * (i / columns));
                i++;
            }
            graph.updateViews();
        }
    }
}
