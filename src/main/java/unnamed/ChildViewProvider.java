/*
 * Declares a lookup that returns the child view shown for a given list position.
 */
package unnamed;

import android.view.View;

public abstract interface ChildViewProvider {
   public abstract View getChildView(int position);
}
