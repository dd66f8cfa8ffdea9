/*
 * Places edge labels on a slider along the edge, turned with the edge: the anchor ratios, the
 * angle, how densely positions are offered and the distance from the edge.
 */
package app.editor;

public class AutoRotationSliderLabelModel {
    private double anchorRatioX = 0.5;
    private double anchorRatioY = 0.5;
    private double angle;
    private double density = 1.0;
    private double distance;

    public double getAnchorRatioX() {
        return anchorRatioX;
    }

    public void setAnchorRatioX(double anchorRatioX) {
        this.anchorRatioX = anchorRatioX;
    }

    public double getAnchorRatioY() {
        return anchorRatioY;
    }

    public void setAnchorRatioY(double anchorRatioY) {
        this.anchorRatioY = anchorRatioY;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public double getDensity() {
        return density;
    }

    public void setDensity(double density) {
        this.density = density;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
