/*
 * Loading a GraphML document into a viewed graph, sync and async; the trace records the reader
 * hook (R + node count), view updates (v), the listener (L + nodes + edges) and done (D).
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoadingTest {
    static final String DOC = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'><graph>"
            + "<node id='a'/><node id='b'/><node id='c'/>"
            + "<edge source='a' target='b'/><edge source='b' target='c'/></graph></graphml>";

    private static String load(DocumentLoader loader, boolean async, String doc) throws Exception {
        StringBuffer t = new StringBuffer();
        EditorGraph g = new EditorGraph();
        loader.handlers.put(h.E.Z.c.class, (h.E.Z.c) x -> t.append(x == g ? "R" + g.nodeCount() : "?"));
        GraphViewPanel view = Fixture.onEdt(() -> new GraphViewPanel(g) {
            public void repaintView() {
                t.append('v');
            }
        });
        loader.loadDocument(Fixture.file(doc), view, g, async, false,
                x -> t.append(x == g ? "L" + x.nodeCount() + x.edges().size() : "?"), () -> t.append('D'));
        assertTrue(Fixture.waitFor(() -> t.indexOf("D") >= 0, 5000));
        Fixture.onEdt(() -> { });
        return t.toString();
    }

    @Test
    public void syncLoadFillsGraphUpdatesViewThenTellsListenerThenDone() throws Exception {
        assertEquals("vL32D", load(new DocumentLoader(), false, DOC));
    }

    @Test
    public void asyncLoadPreparesThenAppliesThroughMonitorOnceWithOrWithoutSync() throws Exception {
        for (boolean sync : new boolean[] {false, true}) {
            DocumentLoader loader = new DocumentLoader();
            loader.getOptions().setSynchronized(sync);
            assertEquals("R0vL32D", load(loader, true, DOC));
        }
    }

    @Test
    public void notGraphmlSkipsListenerButRunsDone() throws Exception {
        for (boolean async : new boolean[] {false, true}) {
            assertEquals("D", load(new DocumentLoader(), async, "<html/>").replaceAll("[Rv0]", ""));
        }
    }
}
