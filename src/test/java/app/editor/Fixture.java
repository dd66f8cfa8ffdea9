/*
 * Shared test set-up: a shown GraphViewPanel on a small graph, event-thread helpers, mouse events
 * and GraphML files.
 */
package app.editor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import app.graph.GraphNode;
import h.io.Source;

/**
 * view and frame stay null until show() runs, so dispose() needs show() first.
 */
final class Fixture {
    final EditorGraph graph = new EditorGraph();
    final GraphNode a;
    final GraphNode b;
    final GraphNode c;
    GraphViewPanel view;
    JFrame frame;

    /** Nodes a (20,20), b (100,20) and c (100,100), 30 wide, with edges a-b and b-c. */
    Fixture() {
        // The javadoc positions are box centres: 5 + 30/2 = 20 and 85 + 30/2 = 100.
        a = graph.createNode(new NodeVisual(5, 5, 30, 30));
        b = graph.createNode(new NodeVisual(85, 5, 30, 30));
        c = graph.createNode(new NodeVisual(85, 85, 30, 30));
        // Tests that index graph.edges() rely on this order: index 0 is a-b and index 1 is b-c.
        graph.createEdge(a, b);
        graph.createEdge(b, c);
    }

    /** Shows the graph in a 400 by 300 canvas at view point (0,0). */
    Fixture show() {
        onEdt(() -> {
            view = new GraphViewPanel(graph);
            // Adding the scroll bars' thickness leaves the canvas itself 400 by 300 after pack(),
            // which gives the centre (200,150) that the panning test expects.
            view.setPreferredSize(new Dimension(400 + GraphViewPanel.getVerticalBar(view).getPreferredSize().width,
                    300 + GraphViewPanel.getHorizontalBar(view).getPreferredSize().height));
            frame = new JFrame();
            frame.add(view);
            frame.pack();
            frame.setVisible(true);
        });
        return this;
    }

    void dispose() {
        onEdt(() -> frame.dispose());
    }

    /**
     * Checked failures are rethrown unchecked; invokeAndWait refuses calls made from the event
     * thread itself.
     */
    static void onEdt(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static <T> T onEdt(Callable<T> c) {
        // The reference carries the value out of the lambda; invokeAndWait has finished by the
        // time get() runs.
        AtomicReference<T> result = new AtomicReference<>();
        onEdt(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before the deadline, so even zero millis tests it once; it is
        // polled every 10 ms.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
        }
        return true;
    }

    static MouseEvent mouse(Component c, int id, long when, int x, int y, int button) {
        // Modifiers are 0, click count 1 and the popup-trigger flag false, so a right button shows
        // only through the button argument.
        return new MouseEvent(c, id, when, 0, x, y, 1, false, button);
    }

    static Source file(String content) throws Exception {
        File f = File.createTempFile("graph", ".graphml");
        // The file is removed when the JVM exits; writeString writes UTF-8.
        f.deleteOnExit();
        Files.writeString(f.toPath(), content);
        return new Source(f);
    }
}
