/*
 * What lies at a world point of a graph: the topmost node, bend, edge, edge label, node label and
 * node port there, each null when nothing of its kind is hit. Edges and bends are hit within 3
 * units of their line or point.
 */
package app.editor;

import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;

import app.graph.Edge;
import app.graph.Node;

public class HitInfo {
    private Node hitNode;
    private Bend hitBend;
    private Edge hitEdge;
    private EdgeLabel hitEdgeLabel;
    private NodeLabel hitNodeLabel;
    private NodePort hitPort;

    public HitInfo(ViewGraph graph, double x, double y) {
        for (Node node : graph.nodes) {
            if (graph.getVisual(node).contains(x, y)) {
                hitNode = node;
            }
        }
        for (Bend bend : graph.bends) {
            if (bend.contains(x, y)) {
                hitBend = bend;
            }
        }
        for (Edge edge : graph.edges) {
            if (distance(graph, edge, x, y) <= 3) {
                hitEdge = edge;
            }
        }
        for (GraphLabel label : graph.labels) {
            if (label.contains(x, y)) {
                if (label instanceof EdgeLabel) {
                    hitEdgeLabel = (EdgeLabel) label;
                } else if (label instanceof NodeLabel) {
                    hitNodeLabel = (NodeLabel) label;
                }
            }
        }
        for (NodePort port : graph.ports) {
            if (port.contains(x, y)) {
                hitPort = port;
            }
        }
    }

    /** The distance from a point to an edge's path through its bends. */
    private static double distance(ViewGraph graph, Edge edge, double x, double y) {
        double best = Double.MAX_VALUE;
        double[] from = new double[6];
        double[] to = new double[6];
        PathIterator segments = graph.pathOf(edge).getPathIterator(null);
        segments.currentSegment(from);
        for (segments.next(); !segments.isDone(); segments.next()) {
            segments.currentSegment(to);
            best = Math.min(best, Line2D.ptSegDist(from[0], from[1], to[0], to[1], x, y));
            System.arraycopy(to, 0, from, 0, 2);
        }
        return best;
    }

    public Node getHitNode() {
        return hitNode;
    }

    public Bend getHitBend() {
        return hitBend;
    }

    public Edge getHitEdge() {
        return hitEdge;
    }

    public EdgeLabel getHitEdgeLabel() {
        return hitEdgeLabel;
    }

    public NodeLabel getHitNodeLabel() {
        return hitNodeLabel;
    }

    public NodePort getHitPort() {
        return hitPort;
    }
}
