/*
 * Traversals and filters: selection edges, selection traversal, kind iterators, node filters.
 */
package app.editor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import app.graph.Edge;
import app.graph.GraphNode;

public class TraversalsTest {
    final Fixture f = new Fixture();
    /**
     * The list is read after edges are added, so it follows the graph.
     */
    final List<Edge> e = f.graph.edges();

    static List<Object> drain(Iterator<?> it) {
        List<Object> out = new ArrayList<>();
        while (it.hasNext()) {
            out.add(it.next());
        }
        // Also checks that an exhausted iterator throws.
        assertThrows(NoSuchElementException.class, it::next);
        return out;
    }

    @Test
    public void selectionEdgesRunForwardByTheirSourceAndBackwardByTheirTarget() {
        f.graph.createEdge(f.c, f.a);
        f.graph.createEdge(f.a, f.c);
        f.graph.setSelected(f.a, true);
        f.graph.setSelected(f.c, true);
        // The edges are a-b, b-c, c-a and a-c; with a and c selected, forward takes those whose
        // source is selected, in creation order: 0, 2, 3.
        assertEquals(List.of(e.get(0), e.get(2), e.get(3)), drain(f.graph.selectionEdges(true)));
        // Backward takes targets in reverse order: a-c ends at c, c-a at a, b-c at c; a-b ends at
        // unselected b.
        assertEquals(List.of(e.get(3), e.get(2), e.get(1)), drain(f.graph.selectionEdges(false)));
    }

    @Test
    public void selectionTraversalGoesBreadthFirstToTheDepthVisitingEachNodeOnce() {
        GraphNode d = f.graph.createNode();
        f.graph.createEdge(f.c, d);
        f.graph.createEdge(d, f.graph.createNode());
        f.graph.createEdge(f.c, f.a);
        f.graph.setSelected(f.a, true);
        // a reaches b through a-b and c through c-a at depth 1, so edges count either way; d is at
        // depth 2, and the node after d, at depth 3, is left out.
        assertEquals(List.of(f.a, f.b, f.c, d), drain(f.graph.traverseSelection(null, 2)));
    }

    @Test
    public void kindIteratorsYieldOnlyTheirKindAndCannotRemove() {
        ElementCollection c = new ElementCollection();
        c.add(f.a);
        c.add(e.get(0));
        c.add(f.b);
        Iterator it = c.nodes();
        // Calling hasNext twice must not skip an element.
        assertTrue(it.hasNext() && it.hasNext());
        assertEquals(List.of(f.a, f.b), drain(it));
        assertSame(e.get(0), c.edges().next());
        assertThrows(UnsupportedOperationException.class, () -> c.edges().remove());
    }

    @Test
    public void nodeFilterAcceptsTheGraphsNodesThatPass() {
        h.util.Filter filter = new GraphFilter(n -> n.degree() == 2).forGraph(f.graph);
        assertTrue(filter.accept(f.b));
        // Only b has degree 2; another fixture's b also has degree 2 but is in another graph.
        assertFalse(filter.accept(f.a) || filter.accept(f.c) || filter.accept(new Fixture().b));
    }
}
