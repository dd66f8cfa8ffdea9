/*
 * An ordered list of edges.
 */
package app.graph;

import java.util.ArrayList;

public class EdgeList extends ArrayList<Edge> {
}
