/*
 * Stand-in for the outside graph library's load result: loaded content that is not yet part of a
 * target and is applied to it later.
 */
package h.loading;

public interface LoadResult {
    void applyTo(Object target);
}
