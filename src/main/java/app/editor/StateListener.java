/*
 * A one-shot listener: once its source reports that the change has ended, it unregisters itself
 * and calls update on its GestureRecord when that source is the record's current state.
 */
package app.editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Ein Listener, der nach dem Ende einer Zustandsaenderung seinen
  GestureRecord aktualisiert.
 */
final class StateListener implements ChangeListener
{

  private final GestureRecord owner;
  
  StateListener(GestureRecord owner)
  {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent e)
  {
    StateSource st = (StateSource)e.getSource();
  // Sobald die Aenderung beendet ist: Listener entfernen und, falls die
  // Quelle der Zustand des Owners ist, den Owner aktualisieren.
  if (!st.isChanging()) 
  {
    // Removing itself during notification works with ChangeSource, which notifies from a copied
    // array.
    st.removeChangeListener(this);
    if (st==GestureRecord.getState(this.owner) && !GestureRecord.getState(this.owner).isChanging())
      this.owner.update();
  }
  }

}
