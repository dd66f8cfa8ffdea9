/*
 * A collection of graph elements, nodes and edges mixed, that is iterated by kind.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.graph.Edge;
import app.graph.GraphElement;
import app.graph.Node;

public class ElementCollection {
    private final List<GraphElement> elements = new ArrayList<>();

    public void add(GraphElement element) {
        elements.add(element);
    }

    /**
     * Hands the backing list itself to code in this package, so anything added or removed through
     * it changes the collection.
     */
    static List<GraphElement> accessElements(ElementCollection collection) {
        return collection.elements;
    }

    /**
     * Matching uses isInstance, so the iterators also yield subclasses of Node and Edge; both
     * return raw Iterators.
     */
    public Iterator nodes() {
        return new KindIterator(this, Node.class);
    }

    public Iterator edges() {
        return new KindIterator(this, Edge.class);
    }

    /** Yields the elements of one kind. */
    private static final class KindIterator extends FilteringIterator {
        private final Class kind;

        KindIterator(ElementCollection collection, Class kind) {
            super(collection);
            this.kind = kind;
        }

        /**
         * Null marks an element of another kind. For example, an edge seen by a nodes() iterator
         * maps to null, and a node maps to itself.
         */
        Object mapElement(GraphElement element) {
            return kind.isInstance(element) ? element : null;
        }
    }
}
