/*
 * Holds the fallThrough switch that the editor's loops read; it stays false, so each loop returns
 * or breaks where its comments say.
 */
package app.editor;

final class FlowFlags {
    static boolean fallThrough = false;

    private FlowFlags() {
    }
}
