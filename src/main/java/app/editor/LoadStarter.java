/*
 * Runs a load task; an asynchronous task posts it to run off the calling thread.
 */
package app.editor;

class LoadStarter implements Runnable {
    private final LoadTask task;

    LoadStarter(LoadTask task) {
        this.task = task;
    }

    public void run() {
        task.execute();
    }
}
