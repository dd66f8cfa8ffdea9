/*
 * A view mode that drags bends. Pressing on a bend starts one Segment per axis, from the bend
 * toward its edge's target node; each drag moves the bend to what the segments compute for it,
 * so along those directions only, and updates the views.
 */
package app.editor;

import java.awt.event.MouseEvent;

public class BendController extends ViewMode {
    private Bend bend;
    private Segment xSegment;
    private Segment ySegment;
    private double pressX;
    private double pressY;
    private double dx;
    private double dy;

    public void mousePressed(MouseEvent e) {
        pressX = toWorldX(e.getX());
        pressY = toWorldY(e.getY());
        bend = getHitInfo(pressX, pressY).getHitBend();
        if (bend != null) {
            NodeVisual target = getGraph().getVisual(bend.getEdge().target());
            xSegment = new Segment(this, bend.getX(), target.getCenterX());
            ySegment = new Segment(this, bend.getY(), target.getCenterY());
            dx = 0;
            dy = 0;
        }
    }

    public void mouseDragged(MouseEvent e) {
        if (bend != null) {
            dx = toWorldX(e.getX()) - pressX;
            dy = toWorldY(e.getY()) - pressY;
            segmentChanged();
        }
    }

    public void mouseReleased(MouseEvent e) {
        bend = null;
    }

    void segmentChanged() {
        bend.moveTo(xSegment.computeValue(dx), ySegment.computeValue(dy));
        getGraph().updateViews();
    }
}
