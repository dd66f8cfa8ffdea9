/*
 * Holds an enabled flag, a changing flag and a list of change listeners. beginChange and endChange
 * flip the changing flag and notify listeners only on a real transition, so repeated calls do
 * nothing.
 */
package app.editor;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class ChangeSource implements StateSource
{

	private boolean enabled = true;
	private boolean changing;
	private ArrayList listeners = new ArrayList();


	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean check)
	{
		enabled = check;
	}

	//--------------------------------------------------
	//  StateSource
	//--------------------------------------------------

	public boolean isActive()
	{
		return enabled;
	}

	public boolean isChanging()
	{
		return changing;
	}

	public void beginChange()
	{
		if (!changing) {
			changing = true;
			fireStateChanged();
		}
	}

	public void endChange()
	{
		if (changing) {
			changing = false;
			fireStateChanged();
		}
	}

	protected void fireStateChanged()
	{
		if (!listeners.isEmpty()) {
			ChangeEvent evt = new ChangeEvent(this);
			// Listeners are copied first so that one may remove itself during notification, and
			// they are called from the last added to the first.
			ChangeListener[] l = new ChangeListener[listeners.size()];
			listeners.toArray(l);
			for(int i=l.length-1; i>=0; i--) {
				l[i].stateChanged(evt);
			}
		}
	}

	public void addChangeListener(ChangeListener l)
	{
		listeners.add(l);
	}

	public void removeChangeListener(ChangeListener l)
	{
		listeners.remove(l);
	}


}
