/*
 * When run, sends an accessibility-focused event (type 32768, fixed in the constructor) from the
 * stored view through AccessibilityUtils.
 */
package unnamed;

import android.view.View;

public final class AccessibilityFocusedEventRunnable implements Runnable {
  private int eventType;
  private View view;

  public AccessibilityFocusedEventRunnable(View view){
    this.view = view;
    this.eventType = 32768;
  }

  @Override
  public final void run() {
    AccessibilityUtils.sendEvent(view, eventType);
  }
}
