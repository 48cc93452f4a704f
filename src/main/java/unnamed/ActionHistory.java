/*
 * Keeps recent actions in arrival order, dropping the oldest first, so at most 101 remain.
 */
package unnamed;

import java.util.Vector;

public class ActionHistory {
   public Vector actions = new Vector();

   public void add(Action action) {
      if (this.actions.size() > 100) {
         this.actions.remove(0);
      }

      this.actions.addElement(action);
   }
}
