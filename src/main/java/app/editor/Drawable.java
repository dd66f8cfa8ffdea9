/*
 * A painter that a canvas paints over its graph.
 */
package app.editor;

public interface Drawable extends Painter {
}
