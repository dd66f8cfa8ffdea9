/*
 * Stand-in for the outside graph library's filter: a predicate over objects.
 */
package h.util;

public interface Filter {
    boolean accept(Object o);
}
