/*
 * Stand-in for the outside graph library's node base class: the project's own graph nodes extend
 * it, and filters take it as their argument.
 */
package h.base;

public class Node {
}
