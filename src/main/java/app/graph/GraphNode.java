/*
 * A node as the editor's graphs create it; its visual is kept by the graph that holds it.
 */
package app.graph;

public class GraphNode extends Node {
}
