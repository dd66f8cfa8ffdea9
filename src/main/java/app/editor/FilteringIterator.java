/*
 * Lazily iterates the elements of an ElementCollection, turning each one through mapElement and
 * skipping those that map to null. At most one mapped element is buffered in pendingElement, with
 * hasPending marking whether it is filled. hasNext and next both fill the buffer on demand, and
 * next empties it.
 */
package app.editor;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.graph.GraphElement;

abstract class FilteringIterator implements Iterator {
    private boolean hasPending;
    private Object pendingElement;
    private final Iterator source;
    private final ElementCollection collection;

    FilteringIterator(ElementCollection collection) {
        this.collection = collection;
        this.source = ElementCollection.accessElements(collection).iterator();
    }

    @Override
    public boolean hasNext() {
        // Advancing only when the buffer is empty keeps repeated hasNext calls from consuming
        // elements.
        if (!this.hasPending) {
            advance();
        }
        return this.hasPending;
    }

    @Override
    public Object next() {
        if (!this.hasPending) {
            advance();
        }
        // When the source is exhausted and nothing is buffered, next throws
        // NoSuchElementException as the Iterator contract requires.
        if (this.hasPending) {
            this.hasPending = false;
            return this.pendingElement;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        // Removal is not supported, because a mapped element cannot be traced back to its source
        // position.
        throw new UnsupportedOperationException();
    }

    abstract Object mapElement(GraphElement element);

    // Skips source elements that map to null and keeps the first non-null result.
    private void advance() {
        // The loop ends as soon as one element is buffered, so each call reads no further than the
        // first non-null mapping.
        while (this.source.hasNext() && !this.hasPending) {
            Object mapped = mapElement((GraphElement) this.source.next());
            if (mapped == null) {
                continue;
            } else {
                this.pendingElement = mapped;
                this.hasPending = true;
                if (FlowFlags.fallThrough) {
                    return;
                }
            }
        }
    }
}
