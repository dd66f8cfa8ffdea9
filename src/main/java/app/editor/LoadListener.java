/*
 * Is told when a document has been loaded into a graph.
 */
package app.editor;

public interface LoadListener {
    void loadFinished(ViewGraph graph);
}
