/*
 * Hands out scales that report another scale's factors as they are at each read.
 */
package app.editor;

import h.util.Scale;

public class ScaleProvider {
    public Scale createScale(Scale scale) {
        return new IdentityScale(this, scale);
    }
}
