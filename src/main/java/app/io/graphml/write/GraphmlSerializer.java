/*
 * Writes the write context's item as a GraphML element and marks it handled.
 */
package app.io.graphml.write;

public interface GraphmlSerializer {
    void writeElement(WriteContext context) throws WriteException;
}
