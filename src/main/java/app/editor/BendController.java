/*
 * A view mode that drags bends. Pressing on a bend starts one Segment per axis, from the bend
 * toward its edge's target node; a drag moves the bend along those directions only, and each
 * change the segments report moves the bend and updates the views.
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
            xSegment.setValue(0);
            ySegment.setValue(0);
        }
    }

    public void mouseDragged(MouseEvent e) {
        if (bend != null) {
            dx = toWorldX(e.getX()) - pressX;
            dy = toWorldY(e.getY()) - pressY;
            xSegment.setValue(dx);
            ySegment.setValue(dy);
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
