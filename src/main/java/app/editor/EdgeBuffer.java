/*
 * Iterates the edges at the selection of an EditorGraph: edges whose source node is selected
 * qualify as outgoing, edges whose target node is selected as incoming. A subclass feeds
 * candidates through addOutgoing and addIncoming from drainEdges, and only qualifying ones are
 * queued.
 */
package app.editor;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.graph.GraphEdge;

abstract class EdgeBuffer implements Iterator<GraphEdge> {
    private final EditorGraph graph;
    final ArrayDeque<GraphEdge> queue;

    EdgeBuffer(EditorGraph graph, int queueSize) {
        this.graph = graph;
        this.queue = new ArrayDeque<>(queueSize);
    }

    void addOutgoing(GraphEdge edge) {
        if (graph.isSelected(edge.source())) {
            queue.add(edge);
        }
    }

    void addIncoming(GraphEdge edge) {
        if (graph.isSelected(edge.target())) {
            queue.add(edge);
        }
    }

    abstract void drainEdges();

    public boolean hasNext() {
        drainEdges();
        return !queue.isEmpty();
    }

    public GraphEdge next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return queue.poll();
    }
}
