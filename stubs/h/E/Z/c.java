/*
 * Stand-in for the outside graph library's reader hook: a caller may register one to prepare a
 * graph before a document is loaded into it.
 */
package h.E.Z;

public interface c {
    void prepare(Object graph);
}
