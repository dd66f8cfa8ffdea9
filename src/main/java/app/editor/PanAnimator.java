/*
 * Pans the navigator's view smoothly toward a target center, using a Swing timer that fires every
 * 20 ms. Each tick moves the center by the fraction speed of the remaining distance. animateTo
 * sets a new target and starts the timer if needed. The animation ends by snapping exactly onto
 * the target.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.Timer;

final class PanAnimator implements ActionListener {
    private final ViewNavigator owner;
    private final Timer timer;
    private Point2D.Double target;
    private double speed;
    private long deadline;

    public PanAnimator(ViewNavigator owner) {
        this.owner = owner;
        target = new Point2D.Double(0.0d, 0.0d);
        timer = new Timer(20, this);
        timer.setRepeats(true);
        timer.setDelay(20);
    }

    public void actionPerformed(ActionEvent e) {
        Point2D position = owner.view.getCenter();
        double currentX = position.getX();
        double currentY = position.getY();
        double dX = target.x - currentX;
        double dY = target.y - currentY;
        // With speed 0.25, current x 0 and target x 100, this tick moves to 25 and leaves 75
        // remaining.
        double targetX = currentX + dX * speed;
        double targetY = currentY + dY * speed;
        dX = target.x - targetX;
        dY = target.y - targetY;

        double zoom = owner.view.getZoom();

        // Stops when speed is at least 1 (jump at once), when the 500 ms deadline has passed, or
        // when the remaining distance is under 5 screen pixels. For example, 4 model units at zoom
        // 1 is 4 pixels, so the timer stops.
        if (speed >= 1 ||
            System.currentTimeMillis() > deadline ||
            Math.max(Math.abs(dX), Math.abs(dY)) * zoom < 5) {
            timer.stop();
            targetX = target.x;
            targetY = target.y;
        }

        owner.view.setCenter(targetX, targetY);
        owner.view.repaintView();
    }

    public void animateTo(double targetX, double targetY, double speed) {
        this.target.x = targetX;
        this.target.y = targetY;
        this.speed = speed;
        // The deadline is reset on every call, so retargeting mid-animation grants another 500 ms.
        this.deadline = System.currentTimeMillis() + 500;
        // A running timer is left alone; its next tick simply reads the new target and speed.
        if (!timer.isRunning()) {
            timer.start();
        }
    }
}
