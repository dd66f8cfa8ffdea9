/*
 * A piece of pending traversal work; step does one part of it and tells whether it is done.
 */
package app.editor;

interface WorkItem {
    boolean step();
}
