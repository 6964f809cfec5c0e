/*
 * A Dialog that, after the default population, relabels window-state-changed events (type 32) with
 * View's class name instead of the dialog's, keeping the returned result unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibleDialog extends android.app.Dialog {
  public AccessibleDialog(Context ctx,int themeResId){
    super(ctx, themeResId);
  }
  @Override
  public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    boolean val = super.dispatchPopulateAccessibilityEvent(event);
    if (event.getEventType() == 32) {
      event.setClassName(android.view.View.class.getName());
    }
    return val;
  }
}
