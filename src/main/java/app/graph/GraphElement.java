/*
 * Marks the elements a graph is made of: its nodes and its edges.
 */
package app.graph;

public interface GraphElement {
}
