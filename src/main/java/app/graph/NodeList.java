/*
 * An ordered list of nodes.
 */
package app.graph;

import java.util.ArrayList;

public class NodeList extends ArrayList<Node> {
}
