/*
 * A graph that is shown in views: its nodes and edges, the visual of each node, the labels, bends
 * and ports placed on them, and the GraphViewPanels that show it.
 */
package app.editor;

import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.graph.Node;
import app.graph.NodeList;

public class ViewGraph {
    final NodeList nodes = new NodeList();
    final EdgeList edges = new EdgeList();
    final Map<Node, NodeVisual> visuals = new HashMap<>();
    final List<GraphLabel> labels = new ArrayList<>();
    final List<Bend> bends = new ArrayList<>();
    final List<NodePort> ports = new ArrayList<>();
    final List<GraphViewPanel> views = new ArrayList<>();

    /** Creates a node with a visual of the default size at the origin. */
    public GraphNode createNode() {
        return createNode(new NodeVisual(0, 0, 30, 30));
    }

    public GraphNode createNode(NodeVisual visual) {
        GraphNode node = new GraphNode();
        visual.node = node;
        visual.graph = this;
        nodes.add(node);
        visuals.put(node, visual);
        return node;
    }

    public GraphEdge createEdge(Node source, Node target) {
        GraphEdge edge = new GraphEdge(source, target);
        edges.add(edge);
        return edge;
    }

    public NodeVisual getVisual(Node node) {
        return visuals.get(node);
    }

    public NodeList nodes() {
        return nodes;
    }

    public EdgeList edges() {
        return edges;
    }

    public int nodeCount() {
        return nodes.size();
    }

    public void addLabel(GraphLabel label) {
        labels.add(label);
    }

    public Bend addBend(Edge edge, double x, double y) {
        Bend bend = new Bend(edge, x, y);
        bends.add(bend);
        return bend;
    }

    public NodePort addPort(Node node, double dx, double dy) {
        NodePort port = new NodePort(this, node, dx, dy);
        ports.add(port);
        return port;
    }

    /** The line of an edge from its source's centre through its bends to its target's centre. */
    Path2D pathOf(Edge edge) {
        Path2D path = new Path2D.Double();
        path.moveTo(getVisual(edge.source()).getCenterX(), getVisual(edge.source()).getCenterY());
        for (Bend bend : bends) {
            if (bend.getEdge() == edge) {
                path.lineTo(bend.getX(), bend.getY());
            }
        }
        path.lineTo(getVisual(edge.target()).getCenterX(), getVisual(edge.target()).getCenterY());
        return path;
    }

    /** The union of all node boxes, or null for a graph without nodes. */
    Rectangle2D getBounds() {
        Rectangle2D bounds = null;
        for (NodeVisual visual : visuals.values()) {
            if (bounds == null) {
                bounds = visual.getBounds();
            } else {
                bounds.add(visual.getBounds());
            }
        }
        return bounds;
    }

    void addView(GraphViewPanel view) {
        views.add(view);
    }

    /** Makes every view show the graph as it is now. */
    public void updateViews() {
        for (GraphViewPanel view : new ArrayList<>(views)) {
            view.repaintView();
        }
    }
}
