/*
 * Writes XML elements and attributes to a java.io.Writer. A start tag stays open for attributes
 * until a child element or the end comes; an element without children is closed with "/>". An
 * element whose namespace differs from its parent's declares it as the default namespace.
 */
package app.io.graphml.write;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

public class XmlWriter {
    private final Writer out;
    private final Deque<String[]> open = new ArrayDeque<>();
    private boolean startTagOpen;

    public XmlWriter(Writer out) {
        this.out = out;
    }

    public void writeStartElement(String localName, String namespace) throws WriteException {
        closeStartTag(">");
        String parentNamespace = open.isEmpty() ? "" : open.peek()[1];
        write("<" + localName);
        if (!namespace.equals(parentNamespace)) {
            write(" xmlns=\"" + escape(namespace) + "\"");
        }
        open.push(new String[] {localName, namespace});
        startTagOpen = true;
    }

    public void writeAttribute(String name, double value) throws WriteException {
        writeAttribute(name, Double.toString(value));
    }

    public void writeAttribute(String name, int value) throws WriteException {
        writeAttribute(name, Integer.toString(value));
    }

    private void writeAttribute(String name, String value) throws WriteException {
        write(" " + name + "=\"" + escape(value) + "\"");
    }

    public void writeEndElement() throws WriteException {
        String[] element = open.pop();
        if (startTagOpen) {
            closeStartTag("/>");
        } else {
            write("</" + element[0] + ">");
        }
    }

    private void closeStartTag(String end) throws WriteException {
        if (startTagOpen) {
            write(end);
            startTagOpen = false;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private void write(String text) throws WriteException {
        try {
            out.write(text);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }
}
