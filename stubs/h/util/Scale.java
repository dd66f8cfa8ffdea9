/*
 * Stand-in for the outside graph library's scale: a horizontal and a vertical factor.
 */
package h.util;

public interface Scale {
    double getX();

    double getY();
}
