/*
 * Replays a recorded mouse gesture on an enabled mouse tool when an event passes the drag test.
 * handleDrag first ends any state change in progress, which notifies the change listeners, and
 * then passes qualifying events to replayGesture. The model and view come from attach and are held
 * weakly. replayGesture finds the target tool, blocks editor interaction, feeds the tool the
 * stored pressed, dragged, released and clicked events, and restores interaction afterwards.
 */
package app.editor;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/** A tool that, for a drag event or a click event whose click count is not 1,
  replays the recorded mouse gesture of the event on the active mouse tool.
 */
public class DragTool extends ChangeSource implements EditorTool
{
  /**
   * Weak references keep the tool from holding the model or view alive; before attach, or after
   * collection, get returns null and replay does nothing.
   */
  WeakReference modelRef = new WeakReference(null);
  WeakReference viewRef = new WeakReference(null);

  protected boolean isDragEvent(ToolEvent evt)
  {
    // True for a click with any click count other than 1, and for a drag whatever the count.
    return (evt.getId() == MouseEvent.MOUSE_CLICKED && evt.getClickCount() != 1) ||
           evt.getId() == MouseEvent.MOUSE_DRAGGED;
  }

  public boolean accepts(ToolEvent evt)
  {
    return isDragEvent(evt);
  }

  public void handleDrag(ToolEvent evt)
  {
    endChange();

    if (isDragEvent(evt)) {
      replayGesture(evt);
    }
  }

  public void attach(EditorModel model, EditorView editor, ToolContext toolContext)
  {
    modelRef = new WeakReference(model);
    viewRef = new WeakReference(editor);
  }

  public boolean contains(double x, double y)
  {
    return false;
  }

  public Cursor getCursor(ToolEvent evt)
  {
    return null;
  }

  protected void replayGesture(ToolEvent e)
  {
    // Replays the recorded pressed, dragged, released and clicked events
    // in their time order on the active mouse tool.

    EditorModel model = (EditorModel)modelRef.get();
    EditorView editor = (EditorView)viewRef.get();
    if(model == null || editor == null)
      return;

    Object draggedObj = e.getSubject();

    if(draggedObj instanceof GestureRecord)
    {
      GestureRecord record = (GestureRecord)draggedObj;
      MouseTool activeTool = null;
      ToolNode parent = record.getTool();
      // Walks up from the tool stored in the record to the nearest enabled MouseTool.
      while(parent != null)
      {
        if(parent.isEnabled() && parent instanceof MouseTool)
        {
          activeTool = (MouseTool)parent;
          break;
        }
        parent = parent.getParent();
      }

      // no enabled mouse tool in the chain: take the first enabled
      // mouse tool of the model
      if(activeTool == null)
      {
        for(Iterator i = model.toolIterator(); i.hasNext();)
        {
          ToolNode tool = (ToolNode)i.next();
          if(tool.isEnabled() && tool instanceof MouseTool)
          {
            activeTool = (MouseTool)tool;
            break;
          }
        }
      }

      if(activeTool != null)
      {
        editor.setInteractive(false);
        // Interaction is turned off before any event is replayed, and the finally block turns it
        // back on even if a handler throws.
        editor.resetInteraction();
        try
        {
          // replay the recorded mouse pressed event if the tool is enabled
          if(activeTool.isEnabled() && record.getPressedEvent() != null && record.getPressedEvent().getWhen()>0)
          {
            // Each event must be later than the last one replayed, and isEnabled is checked again
            // each time because a handler may disable the tool. Example: with pressed at 100 and
            // dragged at 90, the drag is skipped, and a release at 120 still runs because it is
            // compared with 100.
            long timeStamp = record.getPressedEvent().getWhen();
            activeTool.mousePressed(record.getPressedEvent());
            // replay mouse dragged event
            if(activeTool.isEnabled() && record.getDraggedEvent() != null && record.getDraggedEvent().getWhen()>timeStamp)
            {
              timeStamp = record.getDraggedEvent().getWhen();
              activeTool.mouseDragged(record.getDraggedEvent());
            }
            // replay mouse released event
            if(activeTool.isEnabled() && record.getReleasedEvent() != null && record.getReleasedEvent().getWhen()>timeStamp)
            {
              // The clicked event is compared with this release time.
              long releaseTime = record.getReleasedEvent().getWhen();
              activeTool.mouseReleased(record.getReleasedEvent());
              // replay mouse clicked event
              if(activeTool.isEnabled() && record.getClickedEvent() != null && record.getClickedEvent().getWhen()>releaseTime)
              {
                activeTool.mouseClicked(record.getClickedEvent());
              }
            }
          }
        }
        finally
        {
          editor.setInteractive(true);
        }
      }

    }



  }



}
