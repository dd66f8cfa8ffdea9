/*
 * Loading a GraphML document into a viewed graph, sync and async; the trace records the reader
 * hook (R + node count), view updates (v), the listener (L + nodes + edges), done (D + nodes) and,
 * after the slash, the view's cursor type.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LoadingTest {
    /**
     * Three nodes and two edges, which show up as L32 and D3 in the trace.
     */
    static final String DOC = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'><graph>"
            + "<node id='a'/><node id='b'/><node id='c'/>"
            + "<edge source='a' target='b'/><edge source='b' target='c'/></graph></graphml>";

    private static String load(DocumentLoader loader, boolean async, String doc) throws Exception {
        // StringBuffer, since the hook, the view and the callbacks may append from the loader's
        // thread and the event thread.
        StringBuffer t = new StringBuffer();
        EditorGraph g = new EditorGraph();
        // The hook is keyed by its class; it logs R and the node count it sees, or ? for another
        // graph.
        loader.handlers.put(h.E.Z.c.class, (h.E.Z.c) x -> t.append(x == g ? "R" + g.nodeCount() : "?"));
        GraphViewPanel view = Fixture.onEdt(() -> new GraphViewPanel(g) {
            public void repaintView() {
                t.append('v');
            }
        });
        loader.loadDocument(Fixture.file(doc), view, g, async, false,
                x -> t.append(x == g ? "L" + x.nodeCount() + x.edges().size() : "?"), () -> t.append("D" + g.nodeCount()));
        // Done may come from another thread, so this polls the trace for up to 5 seconds.
        assertTrue(Fixture.waitFor(() -> t.indexOf("D") >= 0, 5000));
        // An empty task on the event thread runs after any work already queued there, so the trace
        // and cursor are settled.
        Fixture.onEdt(() -> { });
        // Cursor type 0 is AWT's DEFAULT_CURSOR.
        return t + "/" + view.getCursor().getType();
    }

    @Test
    public void syncLoadFillsGraphUpdatesViewThenTellsListenerThenDone() throws Exception {
        // There is no R: the hook is not called on a synchronous load.
        assertEquals("vL32D3/0", load(new DocumentLoader(), false, DOC));
    }

    @Test
    public void asyncLoadPreparesThenAppliesThroughMonitorOnceWithOrWithoutSync() throws Exception {
        for (boolean sync : new boolean[] {false, true}) {
            DocumentLoader loader = new DocumentLoader();
            loader.getOptions().setSynchronized(sync);
            // R0 comes first: the hook sees the graph still empty, and the trace is the same for
            // both settings.
            assertEquals("R0vL32D3/0", load(loader, true, DOC));
        }
    }

    @Test
    public void badDocumentsLeaveTheGraphAndCursorSkipListenerButRunDone() throws Exception {
        // The documents are a non-GraphML root and one with an edge to a node x that is not
        // declared.
        for (String doc : new String[] {"<html/>", DOC.replace("target='c'", "target='x'")}) {
            // Sync keeps the view update but skips the listener; async shows neither, and both
            // leave zero nodes.
            assertEquals("vD0/0", load(new DocumentLoader(), false, doc));
            assertEquals("R0D0/0", load(new DocumentLoader(), true, doc));
        }
    }

    @Test
    public void asyncLoadsOnOneLoaderEachReadTheirOwnDocument() throws Exception {
        DocumentLoader loader = new DocumentLoader();
        EditorGraph a = new EditorGraph();
        EditorGraph b = new EditorGraph();
        CountDownLatch aDone = new CountDownLatch(1);
        CountDownLatch bDone = new CountDownLatch(1);
        // The first load is held back until the second one is done.
        loader.handlers.put(h.E.Z.c.class, (h.E.Z.c) g -> {
            try {
                // Graph a waits up to 5 seconds on b's done; b does not wait, so the loads overlap
                // on one loader.
                bDone.await(g == a ? 5 : 0, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        loader.loadDocument(Fixture.file("<graphml><graph><node id='a'/><node id='b'/></graph></graphml>"),
                Fixture.onEdt(() -> new GraphViewPanel(a)), a, true, false, null, aDone::countDown);
        loader.loadDocument(Fixture.file(DOC), Fixture.onEdt(() -> new GraphViewPanel(b)), b, true, false, null, bDone::countDown);
        assertTrue(aDone.await(5, TimeUnit.SECONDS));
        assertEquals(2, a.nodeCount());
        assertEquals(3, b.nodeCount());
    }
}
