/*
 * Thrown when a GraphML element cannot be read.
 */
package app.io.graphml.read;

public class ReadException extends Exception {
}
