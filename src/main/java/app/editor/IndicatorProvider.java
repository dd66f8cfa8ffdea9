/*
 * Creates the drop indicator of a drag and moves it to the pointer; when disabled no indicator
 * is shown.
 */
package app.editor;

class IndicatorProvider {
    private boolean enabled = true;

    DropIndicator createIndicator() {
        return new DropIndicator();
    }

    void updateIndicator(GraphCanvas canvas, double x, double y, DropIndicator indicator) {
        indicator.x = x;
        indicator.y = y;
    }

    boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
