/*
 * A source of a point's x and y coordinates, read anew on each call.
 */
package app.geom;

public interface PointSource {
    double getX();

    double getY();
}
