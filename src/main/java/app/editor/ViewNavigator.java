/*
 * Moves a GraphViewPanel to other parts of its graph; panTo glides the view's centre to a world
 * point through a PanAnimator.
 */
package app.editor;

public class ViewNavigator {
    final GraphViewPanel view;
    private final PanAnimator animator = new PanAnimator(this);

    public ViewNavigator(GraphViewPanel view) {
        this.view = view;
    }

    public void panTo(double x, double y) {
        animator.animateTo(x, y, 0.25);
    }
}
