/*
 * A tool in the chain that handles mouse events by passing them to a mouse listener, such as the
 * view mode it drives.
 */
package app.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MouseTool extends ToolNode {
    private final MouseAdapter handler;

    public MouseTool(ToolNode parent, MouseAdapter handler) {
        super(parent);
        this.handler = handler;
    }

    public void mousePressed(MouseEvent e) {
        handler.mousePressed(e);
    }

    public void mouseDragged(MouseEvent e) {
        handler.mouseDragged(e);
    }

    public void mouseReleased(MouseEvent e) {
        handler.mouseReleased(e);
    }

    public void mouseClicked(MouseEvent e) {
        handler.mouseClicked(e);
    }
}
