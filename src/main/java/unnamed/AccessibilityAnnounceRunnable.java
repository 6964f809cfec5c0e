/*
 * When run, sends the stored text as an accessibility announcement (event type 16384) sourced from
 * the stored view, using that view's context.
 */
package unnamed;

import android.view.View;

public final class AccessibilityAnnounceRunnable implements Runnable {
  private CharSequence text;
  private View view;

  public AccessibilityAnnounceRunnable(View view, CharSequence text){
    this.view = view;
    this.text = text;
  }
  @Override
  public final void run() {
    AccessibilityUtils.sendEvent(this.view.getContext(), this.view, this.text, 16384);
  }
}
