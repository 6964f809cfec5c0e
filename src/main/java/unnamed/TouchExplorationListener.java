/*
 * Registered by startListening on KitKat and later. On every change it calls each listener in the
 * shared weak set at once, whatever the enabled flag.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import java.util.Iterator;

final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final void onTouchExplorationStateChanged(boolean enabled) {
    Iterator<AccessibilityUtils.AccessibilityStateListener> iterator = AccessibilityUtils.listeners.iterator();
    do {
      if (!iterator.hasNext()) {
        return;
      }

      iterator.next().onAccessibilityStateChanged();
    } while (true);
  }
}
