/*
 * An immutable point in world coordinates.
 */
package app.geom;

/**
 * Both coordinates are final, so getX and getY return the values given to the constructor on every
 * call.
 */
public final class GeomPoint implements PointSource {
    public final double x;
    public final double y;

    public GeomPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
