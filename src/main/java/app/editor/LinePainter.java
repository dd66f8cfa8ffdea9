/*
 * Draws a line that starts at the owner's anchor location plus offset and runs along the owner's
 * delta, puts the arrow style's end symbol at the far end, and reports padded bounds of that line.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * Zeichnet eine Linie und am Ende der Linie ein Symbol des Arrow-Styles.
 */
class LinePainter implements Drawable
{
  private final StylePreview owner;
  private Line2D line;
  private ArrowStyle style;
  private double x,y;

  LinePainter(StylePreview owner)
  {
    this.owner = owner;
    this.line = new Line2D.Double();
    this.style = ArrowStyle.DEFAULT;
  }

  public void paint(Graphics2D gfx)
  {
    // start point from the anchor location plus offset
    this.x = StylePreview.getAnchor(owner).getLocation().getX()
      + StylePreview.getOffsetX(owner);
    this.y = StylePreview.getAnchor(owner).getLocation().getY()
      + StylePreview.getOffsetY(owner);
    // The end point, start plus delta, is also where paintEnd places the symbol; for example,
    // start (10,20) with delta (30,0) ends at (40,20).
    this.line.setLine(x, y, x + StylePreview.getDeltaX(owner),
      y+ StylePreview.getDeltaY(owner));
    gfx.draw(this.line);
    this.style.paintEnd(gfx, this.x + StylePreview.getDeltaX(owner),
      this.y + StylePreview.getDeltaY(owner),
      StylePreview.getArrowWidth(owner),
      StylePreview.getArrowHeight(owner));
  }

  public Rectangle getBounds()
  {
    // Bounds come from the line as last painted, grown by 5 on each side; before any paint the
    // line is the point (0,0), which gives (-5,-5,10,10).
    Rectangle bounds = line.getBounds();
    bounds.x = bounds.x-5;
    bounds.y = bounds.y-5;
    bounds.width = bounds.width+10;
    bounds.height = bounds.height+10;
    return bounds;
  }

}
