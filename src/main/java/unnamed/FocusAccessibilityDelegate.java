package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps a list from taking accessibility focus for its rows while the shared flag is unset, so
 * the dialog's title is announced first when it opens; once {@link ClearPendingRunnable} sets the
 * flag the rows behave as usual.
 */
public final class FocusAccessibilityDelegate extends View.AccessibilityDelegate {
  private AtomicBoolean settled;

  public FocusAccessibilityDelegate(AtomicBoolean settled) {
    this.settled = settled;
  }

  @Override
  public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
      AccessibilityEvent event) {
    if (!settled.get()
        && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
      return false;
    }
    return super.onRequestSendAccessibilityEvent(host, child, event);
  }
}
