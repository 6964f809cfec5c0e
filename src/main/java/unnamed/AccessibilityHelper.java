/*
 * Sends spoken announcements and focus events through the system AccessibilityManager, and reports
 * whether accessibility or touch exploration is on. Every method looks up the manager from the
 * given context on each call, so nothing is cached, and the singleton instance holds no state.
 * Announcements and focus events are sent only while the manager reports accessibility as enabled.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public final class AccessibilityHelper {
  public static final AccessibilityHelper INSTANCE = new AccessibilityHelper();
  
  private AccessibilityHelper() {
  }

  public static void announce(Context context, View view, String read) {
    // Announcement events exist only from API 16, so on older releases this method does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService("accessibility");
      if (accessibilityManager.isEnabled()) {
        AccessibilityManager manager = (AccessibilityManager)context.getSystemService("accessibility");
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        // The view's class name and the app's package name tell the accessibility service where
        // the event came from.
        event.setClassName(view.getClass().getName());
        event.setPackageName(context.getPackageName());
        List<CharSequence> text = event.getText();
        // The announced string goes into the event's text list, which is what a screen reader
        // speaks.
        text.add(read);
        event.setSource(view);
        manager.sendAccessibilityEvent(event);
      }
    }
  }

  /**
   * Moves accessibility focus to the view (a view-focused event), while accessibility is on.
   */
  public static void sendFocusEvent(View view) {
    if (isAccessibilityEnabled(view.getContext())) {
      view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
  }

  public static boolean isAccessibilityEnabled(Context context) {
    AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService("accessibility");
    boolean accessibilityEnabled = accessibilityManager.isEnabled();
    return accessibilityEnabled;
  }

  public static boolean isTouchExplorationEnabled(Context context) {
      return ((AccessibilityManager)context.getSystemService("accessibility")).isTouchExplorationEnabled();
  }
}
