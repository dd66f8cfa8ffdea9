/*
 * One of the components of a RouteConfig; a configuration holds at most one of them.
 */
package app.editor;

public interface CrossingHandler {
}
