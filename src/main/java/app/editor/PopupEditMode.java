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

    public PopupEditMode(ModeContext b) {
        super(b);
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
    protected int classifyHit(HitInfo pointData, double d, double d2) {
        int iClassifyHit;
        // isPaperHit and isSelectionHit are exact opposites, so one of them always holds and
        // HIT_NOTHING is never returned from here. Example: with two nodes selected, a click on a
        // third node fails the node test; if nothing else was hit, the result is HIT_PAPER on an
        // editable graph and HIT_SELECTION otherwise.
        if (isNodeHit(pointData, d, d2)) {
            iClassifyHit = HIT_NODE;
        } else if (isBendHit(pointData, d, d2)) {
            iClassifyHit = HIT_BEND;
        } else if (isEdgeLabelHit(pointData, d, d2)) {
            iClassifyHit = HIT_EDGE_LABEL;
        } else if (isEdgeHit(pointData, d, d2)) {
            iClassifyHit = HIT_EDGE;
        } else if (isNodePortHit(pointData, d, d2)) {
            iClassifyHit = HIT_NODE_PORT;
        } else if (isNodeLabelHit(pointData, d, d2)) {
            iClassifyHit = HIT_NODE_LABEL;
        } else if (isPaperHit(pointData, d, d2)) {
            iClassifyHit = HIT_PAPER;
        } else if (isSelectionHit(pointData, d, d2)) {
            iClassifyHit = HIT_SELECTION;
        } else {
            iClassifyHit = HIT_NOTHING;
        }
        return iClassifyHit;
    }

    protected void selectHit(HitInfo pointData, double d, double d2, int i) {
        // Each hit on a concrete item replaces the whole selection with that single item.
        // HIT_PAPER only clears the selection, while HIT_SELECTION and HIT_NOTHING leave it as it
        // is.
        EditableGraph graphHoldModeBase = getGraph();
        switch (i) {
            case HIT_NODE:
                clearSelection(graphHoldModeBase);
                setNodeSelected(graphHoldModeBase, pointData.getHitNode(), true);
                break;
            case HIT_BEND:
                clearSelection(graphHoldModeBase);
                setBendSelected(graphHoldModeBase, pointData.getHitBend(), true);
                break;
            case HIT_EDGE_LABEL:
                clearSelection(graphHoldModeBase);
                setLabelSelected(graphHoldModeBase, pointData.getHitEdgeLabel(), true);
                break;
            case HIT_EDGE:
                clearSelection(graphHoldModeBase);
                setEdgeSelected(graphHoldModeBase, pointData.getHitEdge(), true);
                break;
            case HIT_NODE_LABEL:
                clearSelection(graphHoldModeBase);
                setLabelSelected(graphHoldModeBase, pointData.getHitNodeLabel(), true);
                break;
            case HIT_PAPER:
                clearSelection(graphHoldModeBase);
                break;
            case HIT_SELECTION:
                break;
            case HIT_NOTHING:
            default:
                break;
            case HIT_NODE_PORT:
                clearSelection(graphHoldModeBase);
                setNodePortSelected(graphHoldModeBase, pointData.getHitPort(), true);
                break;
        }
    }

    protected boolean canEditGraph(EditableGraph graphHoldModeBase) {
        return graphHoldModeBase.isEditable();
    }

    protected void clearSelection(EditableGraph graphHoldModeBase) {
        graphHoldModeBase.unselectAll();
    }

    /**
     * Ports and bends are flagged on the item itself and the graph argument is not used, unlike
     * nodes, edges and labels, which are selected through the graph.
     */
    protected void setNodePortSelected(EditableGraph graphHoldModeBase, NodePort portData, boolean z) {
        portData.setSelected(z);
    }

    protected void setNodeSelected(EditableGraph graphHoldModeBase, Node iNode, boolean z) {
        graphHoldModeBase.setSelected(iNode, z);
    }

    protected void setLabelSelected(EditableGraph graphHoldModeBase, GraphLabel iLabel, boolean z) {
        graphHoldModeBase.setLabelSelected(iLabel, z);
    }

    protected void setEdgeSelected(EditableGraph graphHoldModeBase, Edge iEdge, boolean z) {
        graphHoldModeBase.setSelected(iEdge, z);
    }

    protected void setBendSelected(EditableGraph graphHoldModeBase, Bend bendData, boolean z) {
        bendData.setSelected(z);
    }

    protected void showContextMenu(double d, double d2) {
        EditableGraph graphHoldModeBase = getGraph();
        PopupCloseHandler closeHandler = new PopupCloseHandler(this);
        // Lookup, classification and menu building run in this order because getPopup and
        // selectHit both need the hit code.
        HitInfo pointData = getHitInfo(d, d2);
        int iClassifyHit = classifyHit(pointData, d, d2);
        JPopupMenu popup = getPopup(pointData, d, d2, iClassifyHit);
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
            selectHit(pointData, d, d2, iClassifyHit);
        }
        // Views are refreshed after the selection change and before the menu opens, so the new
        // selection is already drawn while the menu is visible.
        graphHoldModeBase.updateViews();
        showPopup(popup, d, d2);
    }

    protected JPopupMenu getPopup(HitInfo pointData, double d, double d2, int i) {
        // Item hits pass the hit object to their factory, HIT_PAPER and HIT_SELECTION pass the
        // world point instead, and HIT_NOTHING yields null.
        JPopupMenu nodePopup;
        switch (i) {
            case HIT_NODE:
                nodePopup = getNodePopup(pointData.getHitNode());
                break;
            case HIT_BEND:
                nodePopup = getBendPopup(pointData.getHitBend());
                break;
            case HIT_EDGE_LABEL:
                nodePopup = getEdgeLabelPopup(pointData.getHitEdgeLabel());
                break;
            case HIT_EDGE:
                nodePopup = getEdgePopup(pointData.getHitEdge());
                break;
            case HIT_NODE_LABEL:
                nodePopup = getNodeLabelPopup(pointData.getHitNodeLabel());
                break;
            case HIT_PAPER:
                nodePopup = getPaperPopup(d, d2);
                break;
            case HIT_SELECTION:
                nodePopup = getSelectionPopup(d, d2);
                break;
            case HIT_NOTHING:
            default:
                nodePopup = null;
                break;
            case HIT_NODE_PORT:
                nodePopup = getNodePortPopup(pointData.getHitPort());
                break;
        }
        return nodePopup;
    }

    protected void showPopup(JPopupMenu jPopupMenu, double d, double d2) {
        // The world coordinates from showContextMenu are passed through unchanged.
        view.openPopup(jPopupMenu, d, d2);
    }

    /**
     * Each default factory returns a new empty menu, which showContextMenu treats as no menu.
     */
    public JPopupMenu getNodePopup(Node iNode) {
        return new JPopupMenu();
    }

    public JPopupMenu getBendPopup(Bend bendData) {
        return new JPopupMenu();
    }

    public JPopupMenu getEdgePopup(Edge iEdge) {
        return new JPopupMenu();
    }

    public JPopupMenu getPaperPopup(double d, double d2) {
        return new JPopupMenu();
    }

    public JPopupMenu getSelectionPopup(double d, double d2) {
        return new JPopupMenu();
    }

    public JPopupMenu getEdgeLabelPopup(EdgeLabel edgeLabelData) {
        return new JPopupMenu();
    }

    public JPopupMenu getNodePortPopup(NodePort portData) {
        return new JPopupMenu();
    }

    public JPopupMenu getNodeLabelPopup(NodeLabel labelData) {
        return new JPopupMenu();
    }

    public void setPopupsEnabled(boolean z) {
        this.popupsEnabled = z;
    }

    public boolean isPopupsEnabled() {
        return this.popupsEnabled;
    }

    private boolean isNodeHit(HitInfo pointData, double d, double d2) {
        // Example: with one node selected and active set to false, a click on a node fails here
        // and falls through to the later tests.
        boolean z;
        NodeList selectedNodes = getGraph().getSelectedNodes();
        Node hitNode = pointData.getHitNode();
        if (isActive()) {
            z = hitNode != null && selectedNodes.size() <= 1;
        } else {
            z = hitNode != null && selectedNodes.size() == 0;
        }
        return z;
    }

    private boolean isEdgeHit(HitInfo pointData, double d, double d2) {
        // Edges always use the at-most-one rule, whatever the active flag is.
        EdgeList selectedEdges = getGraph().getSelectedEdges();
        return pointData.getHitEdge() != null && selectedEdges.size() <= 1;
    }

    private boolean isBendHit(HitInfo pointData, double d, double d2) {
        return pointData.getHitBend() != null;
    }

    private boolean isNodePortHit(HitInfo pointData, double d, double d2) {
        return pointData.getHitPort() != null;
    }

    private boolean isNodeLabelHit(HitInfo pointData, double d, double d2) {
        return pointData.getHitNodeLabel() != null;
    }

    private boolean isEdgeLabelHit(HitInfo pointData, double d, double d2) {
        return pointData.getHitEdgeLabel() != null;
    }

    private boolean isPaperHit(HitInfo pointData, double d, double d2) {
        // Paper and selection tests ignore the point and the hit; only the graph's editability
        // decides between them.
        return canEditGraph(getGraph());
    }

    private boolean isSelectionHit(HitInfo pointData, double d, double d2) {
        return !canEditGraph(getGraph());
    }

    public void setActive(boolean z) {
        this.active = z;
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
