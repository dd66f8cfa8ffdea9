/*
 * Gesture replay: a drag replays a recorded gesture on a mouse tool; ending the change finishes it.
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ChangeListener;

import org.junit.Test;

/**
 * JUnit builds a fresh instance per test.
 */
public class GestureReplayTest {
    final List<String> log = new ArrayList<>();
    final GraphViewPanel view = Fixture.onEdt(() -> new GraphViewPanel(new EditorGraph()));
    final EditorModel model = new EditorModel();
    final DragTool tool = new DragTool();

    /**
     * True while m is one of the canvas's mouse listeners, that is, while it is installed on the
     * view.
     */
    boolean on(ViewMode m) {
        return Arrays.asList(GraphViewPanel.getCanvas(view).getMouseListeners()).contains(m);
    }

    class Rec extends ViewMode {
        void log(MouseEvent e) {
            // Entries read id@time, for example 501@100, with " on" added when this mode is
            // installed at that moment.
            log.add(e.getID() + "@" + e.getWhen() + (on(this) ? " on" : ""));
        }
        public void mousePressed(MouseEvent e) { log(e); }
        public void mouseDragged(MouseEvent e) { log(e); }
        public void mouseReleased(MouseEvent e) { log(e); }
        public void mouseClicked(MouseEvent e) { log(e); }
    }

    GestureRecord record(ToolNode t, long... w) {
        MouseEvent[] e = new MouseEvent[4];
        // These are AWT's pressed, dragged, released and clicked ids; w must hold four times.
        int[] ids = {501, 506, 502, 500};
        for (int i = 0; i < 4; i++) {
            e[i] = Fixture.mouse(view, ids[i], w[i], 5, 5, 1);
        }
        tool.attach(model, view, new ToolContext());
        // The record gets its own new DragTool, not the shared tool that the tests drive.
        return new GestureRecord(t, new DragTool(), e[0], e[1], e[2], e[3]);
    }

    MouseTool off(ToolNode parent) {
        MouseTool m = new MouseTool(parent, new Rec());
        m.setEnabled(false);
        return m;
    }

    @Test
    public void dragReplaysAllFourInOrderOnTheNearestEnabledMouseToolWithInteractionOff() {
        Rec target = new Rec();
        Fixture.onEdt(() -> view.setMode(target));
        // This is a second enabled mouse tool in the model; the log holds exactly four entries, so
        // it receives none.
        model.addTool(new MouseTool(null, new Rec()));
        target.lastMouseEvent = Fixture.mouse(view, 501, 1, 0, 0, 1);
        // The chain runs from a ToolNode to a disabled MouseTool to the enabled one holding
        // target, which gets the events.
        GestureRecord r = record(new ToolNode(off(new MouseTool(null, target))), 100, 110, 120, 130);
        Fixture.onEdt(() -> tool.handleDrag(new ToolEvent(506, 1, r)));
        // No " on" appears: target is off the canvas during replay, yet it is installed again
        // afterwards.
        assertEquals("[501@100, 506@110, 502@120, 500@130]", log.toString());
        assertNull(target.lastMouseEvent);
        assertTrue(on(target));
    }

    @Test
    public void outOfOrderEventsAreSkippedTheModelIsTheFallbackAndOneClickIsNoDrag() {
        MouseTool off = off(null);
        model.addTool(off);
        model.addTool(new ToolNode(null));
        model.addTool(new MouseTool(null, new Rec()));
        model.addTool(new MouseTool(null, null));
        // The times are 100, 90, 120 and 110: the drag at 90 and the click at 110 come before the
        // events they follow, so both are skipped.
        GestureRecord r = record(off, 100, 90, 120, 110);
        // With 1 as the second argument the tool does not accept the event and handleDrag logs
        // nothing; with 2 it replays.
        assertFalse(tool.accepts(new ToolEvent(500, 1, r)));
        tool.handleDrag(new ToolEvent(500, 1, r));
        assertTrue(log.isEmpty());
        tool.handleDrag(new ToolEvent(500, 2, r));
        assertEquals("[501@100, 502@120]", log.toString());
    }

    @Test
    public void handleDragEndsTheChangeAndTheRecordsListenerRemovesItselfAndUpdatesIt() {
        List<ChangeListener> removed = new ArrayList<>();
        DragTool t = new DragTool() {
            public void removeChangeListener(ChangeListener l) {
                removed.add(l);
                super.removeChangeListener(l);
            }
        };
        GestureRecord r = new GestureRecord(null, t, null, null, null, null);
        t.beginChange();
        assertFalse(r.isFinished());
        t.handleDrag(new ToolEvent(506, 0, r));
        assertTrue(r.isFinished() && !t.isChanging());
        t.beginChange();
        t.endChange();
        // There is one removal after two changes, and it is a StateListener: the record's listener
        // left once and is not removed again.
        assertEquals(1, removed.size());
        assertTrue(removed.get(0) instanceof StateListener);
    }

    @Test
    public void withTheDebugSwitchOnEndingTheChangeStillFinishesEveryRecord() {
        GestureRecord a = new GestureRecord(null, tool, null, null, null, null);
        GestureRecord b = new GestureRecord(null, tool, null, null, null, null);
        // The switch is static, so the finally block restores it even if the change throws.
        ToolContext.debug = true;
        try {
            tool.beginChange();
            tool.endChange();
        } finally {
            ToolContext.debug = false;
        }
        assertTrue(a.isFinished() && b.isFinished());
    }
}
