/*
 * A handle at a point that may move; its location is read anew from its point source.
 */
package app.editor;

import app.geom.PointSource;

public class Handle {
    private final PointSource location;

    public Handle(PointSource location) {
        this.location = location;
    }

    public PointSource getLocation() {
        return location;
    }
}
