/*
 * The state of writing one item: the item, the XML writer and whether a serializer handled it.
 */
package app.io.graphml.write;

public class WriteContext {
    private final Object item;
    private final XmlWriter writer;
    private boolean handled;

    public WriteContext(Object item, XmlWriter writer) {
        this.item = item;
        this.writer = writer;
    }

    public Object getItem() {
        return item;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
