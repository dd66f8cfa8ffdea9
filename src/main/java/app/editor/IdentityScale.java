/*
 * Reports the same X and Y factors as the wrapped scale, reading them from it on every call so
 * later changes to that scale show through.
 */
package app.editor;

import h.util.Scale;

class IdentityScale implements Scale {
    private final ScaleProvider owner;
    private final Scale scale;

    IdentityScale(ScaleProvider owner, Scale scale) {
        this.owner = owner;
        this.scale = scale;
    }

    public double getX() {
        return scale.getX();
    }

    public double getY() {
        return scale.getY();
    }
}
