/*
 * Stand-in for a type of the outside graph library that a RealizerConfig holds as one of its
 * slots; nothing calls a member of it.
 */
package h.E.h;

public interface f {
}
