/*
 * Runs a node drag-and-drop onto a graph canvas. dragEnter converts the pointer to world
 * coordinates, can build a ghost copy of the dragged node in a preview graph, and starts snapping.
 * dragOver moves the ghost and the target indicator, and drop computes the final position and
 * hands the item to the owning DropSupport. dragExit and drop both clear the visuals through
 * resetDragState. startPoint and graphPoint are set on enter and hold the ghost's centre and the
 * pointer's world position, so later positions are offsets from them; the expected order is enter,
 * over, then drop or exit.
 */
package app.editor;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles the drop operations for the application.
 * Takes care of the different scenarios that occur during a drag and drop operation.
 */

class GraphDropListener implements DropTargetListener {
  private final DropSupport owner;
  private final GraphCanvas canvas;
  /**
   * Ghost node in the preview graph, set only in dragEnter when ghosting or snapping is on and
   * otherwise possibly null.
   */
  private NodeVisual dragItem;
  private PreviewDrawable preview;
  private Point2D.Double startPoint;
  private Point2D.Double graphPoint;
  private DropIndicator indicator;
  /**
   * True when a drop target existed at drag entry; the indicator then stays at the raw pointer,
   * and drop records the target point.
   */
  private boolean inTarget;
  private final IndicatorProvider dropHelper;
  private DragFeedback dropFeedback;


  public GraphDropListener( final DropSupport owner, final GraphCanvas canvas ) {
    this.owner = owner;
    this.canvas = canvas;
    this.graphPoint = new Point2D.Double();
    this.dropFeedback = new DragFeedback(canvas);
    this.preview = new PreviewDrawable(this);
    this.dropHelper = owner.getIndicatorProvider();
    this.indicator = dropHelper.createIndicator();
    // Registers the ghost, indicator and snapping visuals with one feedback object, which the drag
    // methods refresh through update().
    this.dropFeedback.add(this.preview);
    this.dropFeedback.add(this.indicator);
    this.dropFeedback.add(DropSupport.getSnapContext(owner).getDrawable());
    this.startPoint = new Point2D.Double();

  }

  public void dragEnter( final DropTargetDragEvent dtde ) {
    // Reset on every entry so a value from an earlier drag cannot carry over into this one.
    inTarget = false;
    final NodeVisual item = (NodeVisual) DropSupport.getDropHandler(owner).getDraggedItem(dtde);
    if (item != null ) {
      //reject the drag if its data cannot be dropped
      updateDragCursor( dtde );

      //initialize the graph point to the current location
      final Point location = dtde.getLocation();
      graphPoint.x = canvas.toWorldX(location.x);
      graphPoint.y = canvas.toWorldY(location.y);


      if (owner.showGhost || owner.snapping) {
        //create a preview item
        final EditorGraph previewGraph = preview.graph;
        previewGraph.clear();
        final NodeVisual ghost = item.createCopy();
        ghost.setCenter(graphPoint.x , graphPoint.y);
        final app.graph.GraphNode n = previewGraph.createNode(ghost);
        dragItem = previewGraph.getVisual(n);
        // startPoint takes the ghost's actual centre, which dragOver and drop then shift by the
        // pointer's movement.
        startPoint.x = dragItem.getCenterX();
        startPoint.y = dragItem.getCenterY();
      }
      else
      {
          startPoint.x = graphPoint.x;
          startPoint.y = graphPoint.y;
      }

      //if the ghost should be displayed add it as a secondary object to the context
      if (owner.showGhost) {
        canvas.addDrawable(preview);
      }
      if (owner.isTargetIndicationEnabled()) {
        //remember whether there is a drop target and show the indicator
        inTarget = DropSupport.hasDropTarget( canvas);
        if (isIndicatorEnabled())
        {
          dropHelper.updateIndicator(canvas, graphPoint.x, graphPoint.y, indicator);
          // Removing first means the indicator is added only once, even if it is still present
          // from an earlier drag.
          canvas.removeDrawable(indicator);
          canvas.addDrawable(indicator);
        }
      }
      if (owner.snapping ) {
        final ArrayList items = new ArrayList(1);
        // dragItem is non-null here because the ghost branch above also runs whenever snapping is
        // on.
        items.add(dragItem.getNode());
        DropSupport.getSnapContext(owner).initialize(canvas);
        DropSupport.getSnapContext(owner).startDrag(new app.geom.GeomPoint(graphPoint.x, graphPoint.y), items,  Collections.EMPTY_LIST, Collections.EMPTY_SET, app.util.GeomUtil.toRectangle(new Rectangle2D.Double(dragItem.getX(), dragItem.getY(), dragItem.getWidth(), dragItem.getHeight())));
        dropFeedback.update();
      }
    }
  }

  private void updateDragCursor( final DropTargetDragEvent dtde ) {
    if( !DropSupport.getDropHandler(owner).acceptsDrag(dtde) ) {
      dtde.rejectDrag();
    }
  }

  public void drop( final DropTargetDropEvent event ) {
    final Point loc = event.getLocation();
    final double x = canvas.toWorldX(loc.x);
    final double y = canvas.toWorldY(loc.y);

    final app.geom.GeomPoint worldLoc;
    if (owner.snapping) {
      worldLoc = DropSupport.getSnapContext(owner).snap(new app.geom.GeomPoint(x, y));
    } else {
      worldLoc = new app.geom.GeomPoint(x, y);
    }

    //reset the drag state
    resetDragState();
    //Make sure nothing was dropped with the wrong kind of flavor.
    if( !DropSupport.getDropHandler(owner).acceptsDrop(event) ) {
      event.rejectDrop();
      return;
    }

    try {
      //first accept the drop proposed by the dragSource
      event.acceptDrop(event.getDropAction());

      //get the dropped item from the event
      final NodeVisual item = (NodeVisual) DropSupport.getDropHandler(owner).getDroppedItem(event);
      if( item != null ) {
        double targetX = x;
        double targetY = y;

        if( owner.showGhost || owner.snapping) {
          // Applies the pointer's movement to the ghost's start centre; for example, start centre
          // (100,50), entry point (110,60) and snapped drop point (130,60) give a target of
          // (120,50).
          targetX = startPoint.x + worldLoc.x - graphPoint.x;
          targetY = startPoint.y + worldLoc.y - graphPoint.y;
        }

        // Records the unsnapped drop point only when a target was present at entry, and clears it
        // with null otherwise.
        DropSupport.setDropTarget(canvas, inTarget ? new app.geom.GeomPoint(x, y) : null);

        //try to add the new node to the graph
        if( owner.dropItem(canvas, item, targetX, targetY ) ) {
          event.dropComplete(true);
          owner.dropCompleted(canvas);
        } else {
          event.dropComplete(false);
        }
      } else {
        //the drop wasn't successful
        event.dropComplete(false);
      }
    } catch(RuntimeException ex ) {
      //something went wrong, so the drop wasn't successful
      event.dropComplete(false);
      // The drop is reported as failed before the exception propagates, so the drag source always
      // gets a completion.
      throw ex;
    }
  }

  private void resetDragState() {
    //remove the indicator and the preview
    canvas.removeDrawable(indicator);
    canvas.removeDrawable(preview);
    canvas.getContent().refresh();
    if (owner.snapping) {
      DropSupport.getSnapContext(owner).cleanUp();
      dropFeedback.update();
    }

  }

  public void dragExit( final DropTargetEvent e ) {
    resetDragState();
  }



  public void dropActionChanged( final DropTargetDragEvent event ) {
    updateDragCursor( event );
  }

  public void dragOver( final DropTargetDragEvent e ) {
    final NodeVisual item  = dragItem;
    final boolean moveItem = (owner.showGhost && item != null);
    final boolean indicatorEnabled = isIndicatorEnabled();
    if (moveItem || indicatorEnabled) {
      final Point loc = e.getLocation();

      final double x = canvas.toWorldX(loc.x);
      final double y = canvas.toWorldY(loc.y);

      double worldX = x;
      double worldY = y;
      if (moveItem) {
        final app.geom.GeomPoint worldLoc;
        if (owner.snapping) {
          worldLoc = DropSupport.getSnapContext(owner).snap(new app.geom.GeomPoint(x, y));
        } else {
          worldLoc = new app.geom.GeomPoint(x, y);
        }

        // With a drop target the indicator follows the raw pointer; without one it follows the
        // snapped location.
        if (!inTarget) {
          worldX = worldLoc.x;
          worldY = worldLoc.y;
        }
        item.setCenter(startPoint.x + worldLoc.x - graphPoint.x, startPoint.y + worldLoc.y - graphPoint.y);
      }
      if (indicatorEnabled) {
        dropHelper.updateIndicator(canvas, worldX, worldY, indicator);
      }
      dropFeedback.update();
    }
    // Acceptance is checked again on every move, so the drag can be rejected part way if the
    // handler's answer changes.
    updateDragCursor( e );
  }

  private boolean isIndicatorEnabled() {
    return dropHelper.isEnabled();
  }

}
