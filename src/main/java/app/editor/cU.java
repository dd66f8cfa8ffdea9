/*
 * One of the slots of a RealizerConfig; a configuration holds at most one implementation of it.
 */
package app.editor;

public interface cU {
}
