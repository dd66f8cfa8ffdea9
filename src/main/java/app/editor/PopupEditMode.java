/*
 * Turns a right-click or platform popup trigger on the graph view into a context menu. On press,
 * the pointer is mapped to world coordinates and looked up with getHitInfo. classifyHit then
 * reduces the hit to one of the HIT_ codes, and that code chooses both which item becomes selected
 * and which get*Popup factory builds the menu. A null or empty menu is never shown, and control
 * goes back to the parent mode instead. The active flag loosens the node test, and popupsEnabled
 * gates only the selection change. The mouseDown and reactivationTask fields are reached by other
 * package classes through the static accessors at the end.
 */
package app.editor;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeList;

public abstract class PopupEditMode extends ViewMode {
    /**
     * Only decides whether selectHit runs in showContextMenu; the menu is built and shown whatever
     * its value.
     */
    private boolean popupsEnabled;
    /**
     * True from any button press until the next release, not only for popup triggers; read from
     * outside through isMouseDown.
     */
    private boolean mouseDown;
    /**
     * Assigned from outside through setReactivationTask; when it is non-null at mouse release, the
     * mode clears it and reactivates its parent, so it is used once.
     */
    private Runnable reactivationTask;
    /**
     * When true, a node counts as hit while one node is already selected; when false, only while
     * no node is selected.
     */
    private boolean active;
    public static final int HIT_NODE = 0;
    public static final int HIT_BEND = 1;
    public static final int HIT_EDGE_LABEL = 2;
    public static final int HIT_EDGE = 3;
    public static final int HIT_NODE_LABEL = 4;
    public static final int HIT_PAPER = 5;
    public static final int HIT_SELECTION = 6;
    public static final int HIT_NOTHING = 7;
    public static final int HIT_NODE_PORT = 8;

    public PopupEditMode() {
        this.popupsEnabled = true;
        this.active = true;
    }

    public PopupEditMode(ModeContext context) {
        super(context);
        this.popupsEnabled = true;
        this.active = true;
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        this.mouseDown = true;
        if (mouseEvent.isPopupTrigger() || SwingUtilities.isRightMouseButton(mouseEvent)) {
            // Stored before the menu is built, so code reached from showContextMenu can read the
            // event that opened it.
            lastMouseEvent = mouseEvent;
            // Screen pixels are converted to world coordinates first, because every hit test and
            // popup factory works in world space.
            showContextMenu(toWorldX(mouseEvent.getX()), toWorldY(mouseEvent.getY()));
        }
    }

    @Override
    public void reactivateParent() {
        super.reactivateParent();
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        this.mouseDown = false;
        // Without a pending task, a release only clears mouseDown.
        if (this.reactivationTask != null) {
            this.reactivationTask = null;
            reactivateParent();
        }
    }

    // The checks run in priority order; ports are tested before node labels.
    protected int classifyHit(HitInfo hitInfo, double x, double y) {
        int hitType;
        // isPaperHit and isSelectionHit are exact opposites, so one of them always holds and
        // HIT_NOTHING is never returned from here. Example: with two nodes selected, a click on a
        // third node fails the node test; if nothing else was hit, the result is HIT_PAPER on an
        // editable graph and HIT_SELECTION otherwise.
        if (isNodeHit(hitInfo, x, y)) {
            hitType = HIT_NODE;
        } else if (isBendHit(hitInfo, x, y)) {
            hitType = HIT_BEND;
        } else if (isEdgeLabelHit(hitInfo, x, y)) {
            hitType = HIT_EDGE_LABEL;
        } else if (isEdgeHit(hitInfo, x, y)) {
            hitType = HIT_EDGE;
        } else if (isNodePortHit(hitInfo, x, y)) {
            hitType = HIT_NODE_PORT;
        } else if (isNodeLabelHit(hitInfo, x, y)) {
            hitType = HIT_NODE_LABEL;
        } else if (isPaperHit(hitInfo, x, y)) {
            hitType = HIT_PAPER;
        } else if (isSelectionHit(hitInfo, x, y)) {
            hitType = HIT_SELECTION;
        } else {
            hitType = HIT_NOTHING;
        }
        return hitType;
    }

    protected void selectHit(HitInfo hitInfo, double x, double y, int hitType) {
        // Each hit on a concrete item replaces the whole selection with that single item.
        // HIT_PAPER only clears the selection, while HIT_SELECTION and HIT_NOTHING leave it as it
        // is.
        EditableGraph graph = getGraph();
        switch (hitType) {
            case HIT_NODE:
                clearSelection(graph);
                setNodeSelected(graph, hitInfo.getHitNode(), true);
                break;
            case HIT_BEND:
                clearSelection(graph);
                setBendSelected(graph, hitInfo.getHitBend(), true);
                break;
            case HIT_EDGE_LABEL:
                clearSelection(graph);
                setLabelSelected(graph, hitInfo.getHitEdgeLabel(), true);
                break;
            case HIT_EDGE:
                clearSelection(graph);
                setEdgeSelected(graph, hitInfo.getHitEdge(), true);
                break;
            case HIT_NODE_LABEL:
                clearSelection(graph);
                setLabelSelected(graph, hitInfo.getHitNodeLabel(), true);
                break;
            case HIT_PAPER:
                clearSelection(graph);
                break;
            case HIT_SELECTION:
                break;
            case HIT_NOTHING:
            default:
                break;
            case HIT_NODE_PORT:
                clearSelection(graph);
                setNodePortSelected(graph, hitInfo.getHitPort(), true);
                break;
        }
    }

    protected boolean canEditGraph(EditableGraph graph) {
        return graph.isEditable();
    }

    protected void clearSelection(EditableGraph graph) {
        graph.unselectAll();
    }

    /**
     * Ports and bends are flagged on the item itself and the graph argument is not used, unlike
     * nodes, edges and labels, which are selected through the graph.
     */
    protected void setNodePortSelected(EditableGraph graph, NodePort port, boolean selected) {
        port.setSelected(selected);
    }

    protected void setNodeSelected(EditableGraph graph, Node node, boolean selected) {
        graph.setSelected(node, selected);
    }

    protected void setLabelSelected(EditableGraph graph, GraphLabel label, boolean selected) {
        graph.setLabelSelected(label, selected);
    }

    protected void setEdgeSelected(EditableGraph graph, Edge edge, boolean selected) {
        graph.setSelected(edge, selected);
    }

    protected void setBendSelected(EditableGraph graph, Bend bend, boolean selected) {
        bend.setSelected(selected);
    }

    protected void showContextMenu(double x, double y) {
        EditableGraph graph = getGraph();
        PopupCloseHandler closeHandler = new PopupCloseHandler(this);
        // Lookup, classification and menu building run in this order because getPopup and
        // selectHit both need the hit code.
        HitInfo hitInfo = getHitInfo(x, y);
        int hitType = classifyHit(hitInfo, x, y);
        JPopupMenu popup = getPopup(hitInfo, x, y, hitType);
        // A null menu, or one with no items, counts as nothing to show. Because the default
        // factories return empty menus, a hit type opens a menu only if a subclass override adds
        // items.
        if (popup == null || popup.getComponentCount() == 0) {
            reactivateParent();
            if (!FlowFlags.fallThrough) {
                return;
            }
        }
        // The close handler is registered as a popup menu listener before the menu is shown, so it
        // receives the menu's later events.
        popup.addPopupMenuListener(closeHandler);
        if (this.popupsEnabled) {
            selectHit(hitInfo, x, y, hitType);
        }
        // Views are refreshed after the selection change and before the menu opens, so the new
        // selection is already drawn while the menu is visible.
        graph.updateViews();
        showPopup(popup, x, y);
    }

    protected JPopupMenu getPopup(HitInfo hitInfo, double x, double y, int hitType) {
        // Item hits pass the hit object to their factory, HIT_PAPER and HIT_SELECTION pass the
        // world point instead, and HIT_NOTHING yields null.
        JPopupMenu popup;
        switch (hitType) {
            case HIT_NODE:
                popup = getNodePopup(hitInfo.getHitNode());
                break;
            case HIT_BEND:
                popup = getBendPopup(hitInfo.getHitBend());
                break;
            case HIT_EDGE_LABEL:
                popup = getEdgeLabelPopup(hitInfo.getHitEdgeLabel());
                break;
            case HIT_EDGE:
                popup = getEdgePopup(hitInfo.getHitEdge());
                break;
            case HIT_NODE_LABEL:
                popup = getNodeLabelPopup(hitInfo.getHitNodeLabel());
                break;
            case HIT_PAPER:
                popup = getPaperPopup(x, y);
                break;
            case HIT_SELECTION:
                popup = getSelectionPopup(x, y);
                break;
            case HIT_NOTHING:
            default:
                popup = null;
                break;
            case HIT_NODE_PORT:
                popup = getNodePortPopup(hitInfo.getHitPort());
                break;
        }
        return popup;
    }

    protected void showPopup(JPopupMenu popup, double x, double y) {
        // The world coordinates from showContextMenu are passed through unchanged.
        view.openPopup(popup, x, y);
    }

    /**
     * Each default factory returns a new empty menu, which showContextMenu treats as no menu.
     */
    public JPopupMenu getNodePopup(Node node) {
        return new JPopupMenu();
    }

    public JPopupMenu getBendPopup(Bend bend) {
        return new JPopupMenu();
    }

    public JPopupMenu getEdgePopup(Edge edge) {
        return new JPopupMenu();
    }

    public JPopupMenu getPaperPopup(double x, double y) {
        return new JPopupMenu();
    }

    public JPopupMenu getSelectionPopup(double x, double y) {
        return new JPopupMenu();
    }

    public JPopupMenu getEdgeLabelPopup(EdgeLabel label) {
        return new JPopupMenu();
    }

    public JPopupMenu getNodePortPopup(NodePort port) {
        return new JPopupMenu();
    }

    public JPopupMenu getNodeLabelPopup(NodeLabel label) {
        return new JPopupMenu();
    }

    public void setPopupsEnabled(boolean popupsEnabled) {
        this.popupsEnabled = popupsEnabled;
    }

    public boolean isPopupsEnabled() {
        return this.popupsEnabled;
    }

    private boolean isNodeHit(HitInfo hitInfo, double x, double y) {
        // Example: with one node selected and active set to false, a click on a node fails here
        // and falls through to the later tests.
        boolean hit;
        NodeList selectedNodes = getGraph().getSelectedNodes();
        Node hitNode = hitInfo.getHitNode();
        if (isActive()) {
            hit = hitNode != null && selectedNodes.size() <= 1;
        } else {
            hit = hitNode != null && selectedNodes.size() == 0;
        }
        return hit;
    }

    private boolean isEdgeHit(HitInfo hitInfo, double x, double y) {
        // Edges always use the at-most-one rule, whatever the active flag is.
        EdgeList selectedEdges = getGraph().getSelectedEdges();
        return hitInfo.getHitEdge() != null && selectedEdges.size() <= 1;
    }

    private boolean isBendHit(HitInfo hitInfo, double x, double y) {
        return hitInfo.getHitBend() != null;
    }

    private boolean isNodePortHit(HitInfo hitInfo, double x, double y) {
        return hitInfo.getHitPort() != null;
    }

    private boolean isNodeLabelHit(HitInfo hitInfo, double x, double y) {
        return hitInfo.getHitNodeLabel() != null;
    }

    private boolean isEdgeLabelHit(HitInfo hitInfo, double x, double y) {
        return hitInfo.getHitEdgeLabel() != null;
    }

    private boolean isPaperHit(HitInfo hitInfo, double x, double y) {
        // Paper and selection tests ignore the point and the hit; only the graph's editability
        // decides between them.
        return canEditGraph(getGraph());
    }

    private boolean isSelectionHit(HitInfo hitInfo, double x, double y) {
        return !canEditGraph(getGraph());
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Static accessors with package access that let other classes in app.editor reach the private
     * state; setReactivationTask returns the value it stored.
     */
    static Runnable setReactivationTask(PopupEditMode popupEditMode, Runnable runnable) {
        popupEditMode.reactivationTask = runnable;
        return runnable;
    }

    static Runnable getReactivationTask(PopupEditMode popupEditMode) {
        return popupEditMode.reactivationTask;
    }

    static boolean isMouseDown(PopupEditMode popupEditMode) {
        return popupEditMode.mouseDown;
    }
}
