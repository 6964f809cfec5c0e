package unnamed;

import java.util.Iterator;

/**
 * Tells every registered accessibility state listener that the state has changed.
 */
final class AccessibilityListenersNotifier implements Runnable {
  @Override
  public final void run() {
    // Iterates the live weak set without locking, so changes made during the loop may fail it.
    Iterator<AccessibilityUtils.AccessibilityStateListener> iterator = AccessibilityUtils.listeners.iterator();
    do {
      if (!iterator.hasNext())
      {
        return;
      }
      iterator.next().onAccessibilityStateChanged();
    } while (true);
  }
}
