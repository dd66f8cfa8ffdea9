/*
 * Presents the center of a Drawable's bounds as a point, calling getBounds again on each read so
 * the point follows the drawable.
 */
package app.editor;

/**
 * Adapter, der den Mittelpunkt der Grenzen eines Drawable als Punkt liefert.
 */
final class BoundsAdapter implements app.geom.PointSource
{

  private final Drawable target;

  BoundsAdapter(Drawable painter)
  {
    this.target = painter;
  }

  /**
   * Returns the x center of the bounds.
   * */
  public double getX()
  {
    // For bounds (-5,-5,10,10) the center is 0.
    return this.target.getBounds().getCenterX();
  }

  /**
   * Returns the y center of the bounds.
   * */
  public double getY()
  {
    return this.target.getBounds().getCenterY();
  }

}
