/*
 * Feeds the inherited queue lazily from one iterator over the whole graph, so repeated drainEdges
 * calls resume where the last call stopped instead of restarting.
 */
package app.editor;

/**
 * Moves edges from the graph's edge iterator into the queue, walking forward
 * (<code>outgoing</code>) or backward from the last edge, until the queue holds
 * an edge or the iterator is exhausted.
 */
final class BufferedEdgeCursor extends EdgeBuffer {
  private final app.graph.EdgeIterator edgeCursor;
  private final boolean outgoing;

  BufferedEdgeCursor(final EditorGraph graph, final int queueSize, final boolean outgoing) {
    super(graph, queueSize);
    this.edgeCursor = graph.edgeIterator();
    this.outgoing = outgoing;
    if (!outgoing) {
      edgeCursor.toLast();
    }
  }

  void drainEdges() {
    do {
      if (!queue.isEmpty()) {
        return;
      }
      if (edgeCursor.ok()) {
        final app.graph.GraphEdge edge = edgeCursor.edge();
        if (outgoing) {
          // The cursor moves on before the edge is added, so if nothing is queued the loop retries
          // with the next edge.
          edgeCursor.next();
          addOutgoing(edge);
        } else {
          edgeCursor.prev();
          addIncoming(edge);
        }
      }
      else {
        return;
      }
    } while (true);
  }
}
