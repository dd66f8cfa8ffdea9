/*
 * Loads a GraphML document into a ViewGraph shown by a GraphViewPanel, synchronously or
 * asynchronously. Only <node id> and <edge source target> are read, with the JDK's XML parser;
 * a document whose root is not a graphml element, or with an edge to an unknown node, fails to
 * load. Callers may register handlers, such as a reader that prepares the graph, under their class.
 */
package app.editor;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.BoundedRangeModel;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.graph.Node;
import h.io.Source;
import h.loading.LoadMonitor;
import h.loading.LoadResult;

public class DocumentLoader {
    /** The load options: whether a prepared result is applied under the graph's lock. */
    public static class Options {
        private boolean synchronizedApply;

        public boolean isSynchronized() {
            return synchronizedApply;
        }

        public void setSynchronized(boolean synchronizedApply) {
            this.synchronizedApply = synchronizedApply;
        }
    }

    public final Map handlers;
    private final Options options;
    /** The document of this loader's load; each load runs on a loader of its own bound to it. */
    private final Source source;

    public DocumentLoader() {
        this(new HashMap(), new Options(), null);
    }

    private DocumentLoader(Map handlers, Options options, Source source) {
        this.handlers = handlers;
        this.options = options;
        this.source = source;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * Loads the source into the graph; the listener gets the graph when it loaded, and done runs
     * afterwards either way. An asynchronous load reads the document on a thread of its own. Each
     * load reads its own source through a loader bound to it that shares these handlers and options.
     */
    public void loadDocument(Source source, GraphViewPanel view, ViewGraph graph, boolean async, boolean doLayout,
            LoadListener listener, Runnable done) {
        DocumentLoader bound = new DocumentLoader(handlers, options, source);
        LoadTask task;
        if (async) {
            task = new AsyncLoadTask(bound, view, graph, source, doLayout, listener, done);
        } else {
            task = new SyncLoadTask(bound, view, graph, source, doLayout, listener, done);
        }
        task.startLoading();
        if (!async) {
            task.execute();
        }
    }

    LoadMonitor createLoadMonitor() {
        return new LoadMonitor();
    }

    /** Reads the document into a result for later; without a view there is nothing to prepare for. */
    LoadResult prepareLoad(GraphViewPanel view, ViewGraph graph, BoundedRangeModel progress) {
        if (view == null) {
            return null;
        }
        final Element root = read();
        return target -> addTo((ViewGraph) target, root, progress);
    }

    void load(ViewGraph graph, BoundedRangeModel progress) {
        addTo(graph, read(), progress);
    }

    private Element read() {
        try (InputStream in = source.open()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(in);
            Element root = document.getDocumentElement();
            if (!"graphml".equals(root.getLocalName())) {
                throw new IllegalArgumentException("Not a GraphML document: " + root.getLocalName());
            }
            checkEdges(root);
            return root;
        } catch (IOException | SAXException | ParserConfigurationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Fails when an edge names a node id that no node has, so that no graph is touched. */
    private static void checkEdges(Element root) {
        Set<String> ids = new HashSet<>();
        NodeList nodes = root.getElementsByTagNameNS("*", "node");
        for (int i = 0; i < nodes.getLength(); i++) {
            ids.add(((Element) nodes.item(i)).getAttribute("id"));
        }
        NodeList edges = root.getElementsByTagNameNS("*", "edge");
        for (int i = 0; i < edges.getLength(); i++) {
            Element edge = (Element) edges.item(i);
            for (String end : new String[] {"source", "target"}) {
                if (!ids.contains(edge.getAttribute(end))) {
                    throw new IllegalArgumentException("Edge to an unknown node: " + edge.getAttribute(end));
                }
            }
        }
    }

    private static void addTo(ViewGraph graph, Element root, BoundedRangeModel progress) {
        NodeList nodes = root.getElementsByTagNameNS("*", "node");
        NodeList edges = root.getElementsByTagNameNS("*", "edge");
        progress.setRangeProperties(0, 0, 0, nodes.getLength() + edges.getLength(), false);
        Map<String, Node> byId = new HashMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            byId.put(((Element) nodes.item(i)).getAttribute("id"), graph.createNode());
            progress.setValue(progress.getValue() + 1);
        }
        for (int i = 0; i < edges.getLength(); i++) {
            Element edge = (Element) edges.item(i);
            graph.createEdge(byId.get(edge.getAttribute("source")), byId.get(edge.getAttribute("target")));
            progress.setValue(progress.getValue() + 1);
        }
    }
}
