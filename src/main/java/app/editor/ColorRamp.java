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

    public ColorRamp(Color color, Color color2) {
        this.startRgba = new int[]{color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()};
        this.endRgba = new int[]{color2.getRed(), color2.getGreen(), color2.getBlue(), color2.getAlpha()};
    }

    public Color interpolate(double d) {
        // A fraction of 0 gives the start color and 1 gives the end; values outside 0 to 1 can
        // yield components outside 0 to 255, which Color rejects. Example: with a start red of
        // 200, an end red of 0 and d = 0.25, red is 200 * 0.75 + 0 = 150. The cast truncates
        // fractional results.
        double d2 = 1.0d - d;
        return new Color((int) ((this.startRgba[RED] * d2) + (this.endRgba[RED] * d)), (int) ((this.startRgba[GREEN] * d2) + (this.endRgba[GREEN] * d)), (int) ((this.startRgba[BLUE] * d2) + (this.endRgba[BLUE] * d)), (int) ((this.startRgba[ALPHA] * d2) + (this.endRgba[ALPHA] * d)));
    }

    // A missing end is replaced by the other color made fully transparent.
    static ColorRamp of(Color color, Color color2) {
        // With both colors null the result is null, so callers must check it.
        ColorRamp ramp;
        if (null != color) {
            if (null != color2) {
                ramp = new ColorRamp(color, color2);
            } else {
                ramp = new ColorRamp(color, withZeroAlpha(color));
            }
        } else if (null != color2) {
            ramp = new ColorRamp(withZeroAlpha(color2), color2);
        } else {
            ramp = null;
        }
        return ramp;
    }

    private static Color withZeroAlpha(Color color) {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), 0);
    }
}
