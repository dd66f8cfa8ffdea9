/*
 * Blends linearly between two colors, including alpha. The constructor stores each color as a
 * four-entry array indexed by the RED, GREEN, BLUE and ALPHA constants, and interpolate mixes the
 * arrays entry by entry. The factory of also accepts a single color and fades it from or to
 * transparent.
 */
package app.editor;

import java.awt.Color;

final class ColorRamp {
    static final int RED = 0;
    static final int GREEN = 1;
    static final int BLUE = 2;
    static final int ALPHA = 3;
    final int[] startRgba;
    final int[] endRgba;

    public ColorRamp(Color start, Color end) {
        this.startRgba = new int[]{start.getRed(), start.getGreen(), start.getBlue(), start.getAlpha()};
        this.endRgba = new int[]{end.getRed(), end.getGreen(), end.getBlue(), end.getAlpha()};
    }

    public Color interpolate(double fraction) {
        // A fraction of 0 gives the start color and 1 gives the end; values outside 0 to 1 can
        // yield components outside 0 to 255, which Color rejects. Example: with a start red of
        // 200, an end red of 0 and fraction = 0.25, red is 200 * 0.75 + 0 = 150. The cast truncates
        // fractional results.
        double rest = 1.0d - fraction;
        return new Color((int) ((this.startRgba[RED] * rest) + (this.endRgba[RED] * fraction)), (int) ((this.startRgba[GREEN] * rest) + (this.endRgba[GREEN] * fraction)), (int) ((this.startRgba[BLUE] * rest) + (this.endRgba[BLUE] * fraction)), (int) ((this.startRgba[ALPHA] * rest) + (this.endRgba[ALPHA] * fraction)));
    }

    // A missing end is replaced by the other color made fully transparent.
    static ColorRamp of(Color start, Color end) {
        // With both colors null the result is null, so callers must check it.
        ColorRamp ramp;
        if (null != start) {
            if (null != end) {
                ramp = new ColorRamp(start, end);
            } else {
                ramp = new ColorRamp(start, withZeroAlpha(start));
            }
        } else if (null != end) {
            ramp = new ColorRamp(withZeroAlpha(end), end);
        } else {
            ramp = null;
        }
        return ramp;
    }

    private static Color withZeroAlpha(Color color) {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), 0);
    }
}
