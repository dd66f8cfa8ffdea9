/*
 * The load monitor's callback: applies a prepared result to the task's graph and updates the
 * graph's views.
 */
package app.editor;

import java.util.function.Consumer;

import h.loading.LoadResult;

class ApplyResultCallback implements Consumer<LoadResult> {
    private final LoadTask task;

    ApplyResultCallback(LoadTask task) {
        this.task = task;
    }

    public void accept(LoadResult result) {
        result.applyTo(task.graph);
        task.graph.updateViews();
    }
}
