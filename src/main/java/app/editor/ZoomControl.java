/*
 * Two buttons that zoom a GraphViewPanel in and out by a factor of 1.25 around its centre.
 */
package app.editor;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ZoomControl extends JPanel {
    private static final double FACTOR = 1.25;
    final JButton zoomInButton = new JButton(new ZoomIcon(this, true));
    final JButton zoomOutButton = new JButton(new ZoomIcon(this, false));

    public ZoomControl(GraphViewPanel view) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        zoomInButton.addActionListener(e -> view.setZoom(view.getZoom() * FACTOR));
        zoomOutButton.addActionListener(e -> view.setZoom(view.getZoom() / FACTOR));
        add(zoomInButton);
        add(zoomOutButton);
    }
}
