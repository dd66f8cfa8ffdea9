/*
 * The state of reading one GraphML element: the DOM node being read and the object read from it.
 */
package app.io.graphml.read;

import org.w3c.dom.Node;

public class ReadContext {
    private final Node currentNode;
    private Object result;

    public ReadContext(Node currentNode) {
        this.currentNode = currentNode;
    }

    public Node getCurrentNode() {
        return currentNode;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
