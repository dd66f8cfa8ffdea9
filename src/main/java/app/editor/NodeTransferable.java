/*
 * What a drag source offers to drag a node onto a canvas: its NodeVisual under NODE_FLAVOR.
 */
package app.editor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public class NodeTransferable implements Transferable {
    private final NodeVisual item;

    public NodeTransferable(NodeVisual item) {
        this.item = item;
    }

    /**
     * Offers NODE_FLAVOR alone, the flavor NodeDropHandler checks, so a drop on the canvas accepts
     * it.
     */
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {NodeDropHandler.NODE_FLAVOR};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return NodeDropHandler.NODE_FLAVOR.equals(flavor);
    }

    /**
     * Hands out the very NodeVisual it was built with, not a copy; any other flavor throws, as the
     * Transferable contract expects.
     */
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return item;
    }
}
