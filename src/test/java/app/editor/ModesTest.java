/*
 * Modes on a shown view: autoscroll while dragging, and context menus on right-click.
 */
package app.editor;

import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.util.List;

import javax.swing.JPopupMenu;

import org.junit.Test;

import app.graph.Node;

public class ModesTest {

    /**
     * Records which popup was asked for; with empty set the menu gets no items.
     */
    static class Menus extends PopupEditMode {
        boolean empty;
        String asked;
        JPopupMenu menu;

        JPopupMenu menu(String s) {
            asked = s;
            menu = new JPopupMenu();
            if (!empty) {
                menu.add(s);
            }
            return menu;
        }

        public JPopupMenu getNodePopup(Node n) {
            return menu("node");
        }

        public JPopupMenu getPaperPopup(double x, double y) {
            return menu("paper");
        }
    }

    static void mouse(Fixture f, int id, int x, int y) {
        GraphCanvas c = GraphViewPanel.getCanvas(f.view);
        // Right button, time 0, sent to the canvas on the event thread.
        Fixture.onEdt(() -> c.dispatchEvent(Fixture.mouse(c, id, 0, x, y, BUTTON3)));
    }

    // Installs m as the child of a fresh parent mode and returns the parent.
    static ViewMode child(Fixture f, ViewMode m) {
        ViewMode parent = new ViewMode();
        Fixture.onEdt(() -> {
            f.view.setMode(parent);
            // After this the view's mode is m, as the tests assert, and m hands control back to
            // parent.
            parent.activateChild(m);
        });
        return parent;
    }

    @Test
    public void dragNearLeftEdgeScrollsLeftUntilRelease() throws Exception {
        Fixture f = new Fixture().show();
        GraphCanvas c = GraphViewPanel.getCanvas(f.view);
        child(f, new AutoscrollMode());
        // x = 5 lies at the left edge of the 400-wide canvas.
        mouse(f, MOUSE_DRAGGED, 5, 150);
        assertTrue(Fixture.waitFor(() -> c.viewPoint.x < 0, 2000));
        mouse(f, MOUSE_RELEASED, 5, 150);
        int x = Fixture.onEdt(() -> c.viewPoint.x);
        assertEquals(0, x % 15);
        Thread.sleep(300);
        // 300 ms on, the view point is unchanged and y is still 0, so the release stopped the
        // scrolling.
        assertEquals(new java.awt.Point(x, 0), c.viewPoint);
        f.dispose();
    }

    @Test
    public void rightPressSelectsNodeOrClearsOnPaperAndMenuCloseHandsBack() {
        Fixture f = new Fixture().show();
        Menus m = new Menus();
        ViewMode parent = child(f, m);
        f.graph.setSelected(f.a, true);
        // (100,30) lies inside b's box, 85 to 115 by 5 to 35, so b replaces a as the selection.
        mouse(f, MOUSE_PRESSED, 100, 30);
        assertEquals(List.of(f.b), f.graph.getSelectedNodes());
        assertEquals("node", m.asked);
        assertTrue(m.menu.isVisible());
        // Closed while the mouse is down: the release hands control back.
        Fixture.onEdt(() -> m.menu.setVisible(false));
        assertSame(m, f.view.getMode());
        mouse(f, MOUSE_RELEASED, 100, 30);
        assertSame(parent, f.view.getMode());
        // Activated again, a left click keeps the mode; a menu closed after the release hands back.
        GraphCanvas c = GraphViewPanel.getCanvas(f.view);
        Fixture.onEdt(() -> {
            parent.activateChild(m);
            c.dispatchEvent(Fixture.mouse(c, MOUSE_PRESSED, 0, 300, 200, BUTTON1));
            c.dispatchEvent(Fixture.mouse(c, MOUSE_RELEASED, 0, 300, 200, BUTTON1));
        });
        assertSame(m, f.view.getMode());
        // (300,200) is outside all three node boxes, so this asks for the paper menu and clears
        // the selection.
        mouse(f, MOUSE_PRESSED, 300, 200);
        mouse(f, MOUSE_RELEASED, 300, 200);
        assertEquals("paper", m.asked);
        assertTrue(f.graph.getSelectedNodes().isEmpty());
        assertSame(m, f.view.getMode());
        Fixture.onEdt(() -> m.menu.setVisible(false));
        assertSame(parent, f.view.getMode());
        f.dispose();
    }

    @Test
    public void portBeatsNodeLabelAndMultiSelectionSkipsNode() {
        Fixture f = new Fixture().show();
        Menus m = new Menus();
        child(f, m);
        f.graph.addLabel(new NodeLabel(f.graph, f.a, "a"));
        // (20,45) is below a's box, which ends at y 35, yet it hits the label.
        assertNotNull(m.getHitInfo(20, 45).getHitNodeLabel());
        f.graph.addPort(f.a, 0, 25);
        // The port added at (0, 25) is hit at the same point and ranks above the label.
        assertEquals(PopupEditMode.HIT_NODE_PORT, m.classifyHit(m.getHitInfo(20, 45), 20, 45));
        f.graph.setSelected(f.a, true);
        // (110,110) is inside c; with one node selected the hit counts as a node.
        assertEquals(PopupEditMode.HIT_NODE, m.classifyHit(m.getHitInfo(110, 110), 110, 110));
        f.graph.setSelected(f.b, true);
        // With two nodes selected the same hit counts as paper.
        assertEquals(PopupEditMode.HIT_PAPER, m.classifyHit(m.getHitInfo(110, 110), 110, 110));
        f.graph.setEditable(false);
        // A graph that cannot be edited turns it into a selection hit.
        assertEquals(PopupEditMode.HIT_SELECTION, m.classifyHit(m.getHitInfo(110, 110), 110, 110));
        f.dispose();
    }

    @Test
    public void emptyMenuHandsBackAndDisabledPopupsKeepSelection() {
        Fixture f = new Fixture().show();
        Menus m = new Menus();
        m.empty = true;
        ViewMode parent = child(f, m);
        f.graph.setSelected(f.a, true);
        mouse(f, MOUSE_PRESSED, 100, 30);
        assertEquals("node", m.asked);
        // An empty menu is not shown, and control returns to parent at once.
        assertFalse(m.menu.isVisible());
        assertSame(parent, f.view.getMode());
        m.empty = false;
        m.setPopupsEnabled(false);
        child(f, m);
        mouse(f, MOUSE_PRESSED, 100, 30);
        assertTrue(m.menu.isVisible());
        // With popups off the menu still appears, but the right press leaves a selected instead of
        // b.
        assertEquals(List.of(f.a), f.graph.getSelectedNodes());
        f.dispose();
    }
}
