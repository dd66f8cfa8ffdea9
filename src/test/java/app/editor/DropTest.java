/*
 * Dragging nodes onto a canvas through the DropTarget that DropSupport installs on it.
 */
package app.editor;

import static java.awt.dnd.DnDConstants.ACTION_COPY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.geom.GeomPoint;

public class DropTest {
    /**
     * Records each accept, reject and completion call the fake events receive, in order, so a test
     * can assert the exact sequence.
     */
    private final List<String> log = new ArrayList<>();
    private Fixture f;
    private GraphCanvas canvas;
    private DropTarget target;
    private DropSupport s;

    /**
     * Starts each test from a freshly shown fixture; the DropTarget is read back from the canvas
     * after install, so install has to put it there.
     */
    private void install(boolean ghost, boolean snap) {
        f = new Fixture().show();
        canvas = GraphViewPanel.getCanvas(f.view);
        s = new DropSupport();
        s.showGhost = ghost;
        s.snapping = snap;
        Fixture.onEdt(() -> s.install(canvas));
        target = canvas.getDropTarget();
    }

    /** Enters at (x, y), then moves over (x2, y2). */
    private void drag(Transferable t, int x, int y, int x2, int y2) {
        // Both calls run in one EDT task, entering at the first point and moving to the second
        // before control returns.
        Fixture.onEdt(() -> {
            target.dragEnter(event(t, x, y));
            target.dragOver(event(t, x2, y2));
        });
    }

    private DropTargetDragEvent event(Transferable t, int x, int y) {
        // Overriding getTransferable and the flavour check hands the test's transferable to the
        // handler instead of one from a real drag, and rejectDrag is only logged.
        return new DropTargetDragEvent(target.getDropTargetContext(), new Point(x, y), ACTION_COPY, ACTION_COPY) {
            public Transferable getTransferable() {
                return t;
            }

            public boolean isDataFlavorSupported(DataFlavor d) {
                return t.isDataFlavorSupported(d);
            }

            public void rejectDrag() {
                log.add("rejectDrag");
            }
        };
    }

    private void drop(Transferable t, int x, int y) {
        // Works like the drag events, except that accepting, rejecting and completing the drop
        // only append to log, and dropComplete records its success flag.
        DropTargetDropEvent e = new DropTargetDropEvent(target.getDropTargetContext(), new Point(x, y), ACTION_COPY, ACTION_COPY) {
            public Transferable getTransferable() {
                return t;
            }

            public boolean isDataFlavorSupported(DataFlavor d) {
                return t.isDataFlavorSupported(d);
            }

            public void acceptDrop(int action) {
                log.add("accept");
            }

            public void rejectDrop() {
                log.add("rejectDrop");
            }

            public void dropComplete(boolean ok) {
                log.add("complete " + ok);
            }
        };
        Fixture.onEdt(() -> target.drop(e));
    }

    private static NodeVisual last(EditorGraph g) {
        // Takes the last entry of the node list, which the drop tests treat as the node just
        // added.
        return g.getVisual(g.nodes.get(g.nodes.size() - 1));
    }

    private <T> T drawn(Class<T> type) {
        // Returns the first drawable of the given type on the canvas; get fails the test with
        // NoSuchElementException when none is drawn.
        return type.cast(canvas.drawables.stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void dropAddsACopyCentredAtTheWorldPoint() {
        install(false, false);
        NodeVisual offered = new NodeVisual(0, 0, 40, 20);
        Transferable t = new NodeTransferable(offered);
        // With the view point at (-50, 10), dropping at (210, 140) lands at world (160, 150),
        // because the view point is added to each screen coordinate.
        canvas.setViewPoint(-50, 10);
        drag(t, 100, 100, 210, 140);
        drop(t, 210, 140);
        assertEquals(List.of("accept", "complete true"), log);
        // The fixture starts with three nodes, so one drop makes four.
        assertEquals(4, f.graph.nodeCount());
        NodeVisual v = last(f.graph);
        // The added node is a copy, not the offered visual itself.
        assertNotSame(offered, v);
        assertEquals(160, v.getCenterX(), 0);
        assertEquals(150, v.getCenterY(), 0);
        f.dispose();
    }

    @Test
    public void ghostFollowsThePointerSnappedAndTheNodeLandsThere() {
        install(true, true);
        Transferable t = new NodeTransferable(new NodeVisual(0, 0, 30, 30));
        drag(t, 107, 53, 133, 71);
        NodeVisual ghost = last(drawn(PreviewDrawable.class).graph);
        // With snapping on, the ghost's centre sits at (140, 80) rather than under the pointer at
        // (133, 71), and the indicator's x matches it.
        assertEquals(140, ghost.getCenterX(), 0);
        assertEquals(80, ghost.getCenterY(), 0);
        assertEquals(140, drawn(DropIndicator.class).x, 0);
        drop(t, 133, 71);
        assertEquals(List.of("accept", "complete true"), log);
        assertEquals(140, last(f.graph).getCenterX(), 0);
        assertEquals(80, last(f.graph).getCenterY(), 0);
        // Completing the drop clears every drawable from the canvas.
        assertTrue(canvas.drawables.isEmpty());
        f.dispose();
    }

    @Test
    public void withADropTargetTheIndicatorStaysOnThePointerAndCanBeSwitchedOff() {
        install(true, true);
        Transferable t = new NodeTransferable(new NodeVisual(0, 0, 30, 30));
        DropSupport.setDropTarget(canvas, new GeomPoint(0, 0));
        drag(t, 107, 53, 133, 71);
        // Once a drop target point is set, the indicator stays at the pointer's x of 133 while the
        // ghost still snaps to 140.
        assertEquals(133, drawn(DropIndicator.class).x, 0);
        assertEquals(140, last(drawn(PreviewDrawable.class).graph).getCenterX(), 0);
        // Exiting ends the first drag before the second begins, and the indicator is switched off
        // in between.
        Fixture.onEdt(() -> target.dragExit(new DropTargetEvent(target.getDropTargetContext())));
        s.setTargetIndicationEnabled(false);
        drag(t, 107, 53, 133, 71);
        assertFalse(canvas.drawables.stream().anyMatch(DropIndicator.class::isInstance));
        f.dispose();
    }

    @Test
    public void foreignTransferIsRejectedAndExitClearsTheVisuals() {
        install(true, true);
        Transferable s = new StringSelection("node");
        drag(s, 100, 100, 120, 120);
        drop(s, 120, 120);
        // A StringSelection lacks the node flavour, so both drag and drop are rejected and neither
        // accept nor completion is logged.
        assertEquals(List.of("rejectDrag", "rejectDrop"), log);
        assertEquals(3, f.graph.nodeCount());
        assertTrue(canvas.drawables.isEmpty());
        drag(new NodeTransferable(new NodeVisual(0, 0, 30, 30)), 100, 100, 120, 120);
        // A node drag with ghost and snapping on puts three drawables on the canvas, and dragExit
        // removes all of them.
        assertEquals(3, canvas.drawables.size());
        Fixture.onEdt(() -> target.dragExit(new DropTargetEvent(target.getDropTargetContext())));
        assertTrue(canvas.drawables.isEmpty());
        f.dispose();
    }
}
