/*
 * Stand-in for the outside graph library's task context: the progress model of one running task.
 */
package h.io;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;

public class TaskContext {
    private final BoundedRangeModel progress = new DefaultBoundedRangeModel(0, 0, 0, 0);

    public BoundedRangeModel getProgress() {
        return progress;
    }
}
