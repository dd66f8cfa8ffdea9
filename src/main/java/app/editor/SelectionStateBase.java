/*
 * A stepwise traversal of a graph whose results are handed out one at a time: drainPending
 * produces results on demand, and depth bounds how far the traversal reaches.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class SelectionStateBase implements Iterator {
    final EditableGraph graph;
    final int depth;
    ArrayList results;

    SelectionStateBase(EditableGraph graph, int depth) {
        this.graph = graph;
        this.depth = depth;
    }

    abstract void drainPending();

    public boolean hasNext() {
        drainPending();
        return !results.isEmpty();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return results.remove(0);
    }
}
