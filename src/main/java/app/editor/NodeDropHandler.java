/*
 * Decides what a drag carries: a NodeVisual offered under NODE_FLAVOR is accepted and handed out,
 * any other transfer is rejected.
 */
package app.editor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

class NodeDropHandler {
    /**
     * Both sides of a node drag match on this one flavor, NodeTransferable when offering and this
     * handler when checking, so it ties a dragged NodeVisual to the class it reads back as.
     */
    static final DataFlavor NODE_FLAVOR = new DataFlavor(NodeVisual.class, "Node");

    boolean acceptsDrag(DropTargetDragEvent event) {
        return event.isDataFlavorSupported(NODE_FLAVOR);
    }

    boolean acceptsDrop(DropTargetDropEvent event) {
        return event.isDataFlavorSupported(NODE_FLAVOR);
    }

    /**
     * Returns null either when the drag does not offer NODE_FLAVOR or when reading its data fails,
     * so callers must handle null in both cases.
     */
    Object getDraggedItem(DropTargetDragEvent event) {
        return acceptsDrag(event) ? itemOf(event.getTransferable()) : null;
    }

    Object getDroppedItem(DropTargetDropEvent event) {
        return acceptsDrop(event) ? itemOf(event.getTransferable()) : null;
    }

    /**
     * Only UnsupportedFlavorException and IOException become null here; any other exception from
     * the transferable passes on to the caller.
     */
    private static Object itemOf(Transferable transfer) {
        try {
            return transfer.getTransferData(NODE_FLAVOR);
        } catch (UnsupportedFlavorException | IOException e) {
            return null;
        }
    }
}
