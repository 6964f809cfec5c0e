package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tells every registered accessibility state listener that the state has changed.
 */
final class AccessibilityListenersNotifier implements Runnable {
  @Override
  public final void run() {
    // Iterates a snapshot of the weak set, so changes made during the loop do not affect it.
    ArrayList<AccessibilityUtils.AccessibilityStateListener> snapshot;
    synchronized (AccessibilityUtils.class) {
      snapshot = new ArrayList<AccessibilityUtils.AccessibilityStateListener>(AccessibilityUtils.listeners);
    }
    Iterator<AccessibilityUtils.AccessibilityStateListener> iterator = snapshot.iterator();
    do {
      if (!iterator.hasNext())
      {
        return;
      }
      iterator.next().onAccessibilityStateChanged();
    } while (true);
  }
}
