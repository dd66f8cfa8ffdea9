/*
 * Turns a GraphML element into an object, setting it as the read context's result.
 */
package app.io.graphml.read;

public interface GraphmlDeserializer {
    void readElement(ReadContext context) throws ReadException;
}
