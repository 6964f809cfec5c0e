/*
 * Activity base that lets subclasses supply views during layout inflation through createView,
 * falling back to the framework when that returns null. It also limits request codes for
 * intent-sender results to 16 bits.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.AttributeSet;
import android.view.View;

abstract class ViewCreatingActivity extends Activity {

  @Override
  public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
    View view = createView(parent, name, context, attrs);
    // A null from createView means the subclass doesn't handle this tag, so framework inflation
    // takes over.
    if (view == null) {
      view = super.onCreateView(parent, name, context, attrs);
    }
    return view;
  }

  @Override
  public View onCreateView(String name, Context context, AttributeSet attrs) {
    // This variant has no parent view, so createView receives null as the parent.
    View view = createView(null, name, context, attrs);
    if (view == null) {
      view = super.onCreateView(name, context, attrs);
    }
    return view;
  }

  /**
   * Return a view to handle the tag, or null to defer to the framework.
   */
  abstract View createView(View parent, String name, Context context, AttributeSet attrs);

  @Override
  public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
      throws IntentSender.SendIntentException {
    // The value -1 is exempt. Any code with a bit above the low 16 is rejected: 65535 passes,
    // while 65536 and -2 throw.
    if (requestCode != -1 && (requestCode & -65536) != 0) {
      throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
    }
    super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
  }
}
