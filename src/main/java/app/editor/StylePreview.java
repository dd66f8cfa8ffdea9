/*
 * Previews the default arrow style: paints a line that starts at the centre of an anchor
 * drawable, shifted by an offset, and runs along a delta to the style's end symbol. It asks for
 * the room that line and symbol take.
 */
package app.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class StylePreview extends JComponent {
    private final Handle anchor;
    private final double offsetX;
    private final double offsetY;
    private final double deltaX;
    private final double deltaY;
    private final LinePainter painter = new LinePainter(this);

    public StylePreview(Drawable anchorDrawable, double offsetX, double offsetY, double deltaX, double deltaY) {
        this.anchor = new Handle(new BoundsAdapter(anchorDrawable));
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    static Handle getAnchor(StylePreview preview) {
        return preview.anchor;
    }

    static double getOffsetX(StylePreview preview) {
        return preview.offsetX;
    }

    static double getOffsetY(StylePreview preview) {
        return preview.offsetY;
    }

    static double getDeltaX(StylePreview preview) {
        return preview.deltaX;
    }

    static double getDeltaY(StylePreview preview) {
        return preview.deltaY;
    }

    static double getArrowWidth(StylePreview preview) {
        return 8;
    }

    static double getArrowHeight(StylePreview preview) {
        return 8;
    }

    /** The room from the origin to the far corner of the line and end symbol as painted. */
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        // The painter places its line when it paints, so it paints once off screen first.
        Graphics2D scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        painter.paint(scratch);
        scratch.dispose();
        Rectangle bounds = painter.getBounds();
        return new Dimension(bounds.x + bounds.width, bounds.y + bounds.height);
    }

    protected void paintComponent(Graphics g) {
        Graphics2D gfx = (Graphics2D) g.create();
        gfx.setColor(getForeground() == null ? Color.black : getForeground());
        painter.paint(gfx);
        gfx.dispose();
    }
}
