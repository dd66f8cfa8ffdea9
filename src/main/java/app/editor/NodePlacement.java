/*
 * Where a node is to be placed: the world point of its centre.
 */
package app.editor;

public final class NodePlacement {
    public final double x;
    public final double y;

    public NodePlacement(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
