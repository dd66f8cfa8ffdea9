/*
 * Thrown when an item cannot be written, for example when the underlying writer fails.
 */
package app.io.graphml.write;

public class WriteException extends Exception {
    public WriteException(Throwable cause) {
        super(cause);
    }
}
