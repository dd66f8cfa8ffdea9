/*
 * A label position of the auto-rotation slider model: the ratio along an edge segment and the
 * index of that segment.
 */
package app.editor;

public final class AutoRotationSliderLabelParameter {
    private final double ratio;
    private final int segment;

    public AutoRotationSliderLabelParameter(double ratio, int segment) {
        this.ratio = ratio;
        this.segment = segment;
    }

    public double getRatio() {
        return ratio;
    }

    public int getSegment() {
        return segment;
    }
}
