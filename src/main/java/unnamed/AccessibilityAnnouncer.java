package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * Reads a popup's text out to accessibility services, from the view that has the focus, once the
 * popup has been shown.
 */
public final class AccessibilityAnnouncer implements Runnable {
  private final Activity activity;
  private final View view;
  private final String description;

  public AccessibilityAnnouncer(Activity activity, View view, String description) {
    this.activity = activity;
    this.view = view;
    this.description = description;
  }

  @Override
  public final void run() {
    if (activity == null || view == null || description == null) {
      return;
    }
    AccessibilityManager manager =
        (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
    if (manager != null && manager.isEnabled()) {
      view.announceForAccessibility(description);
    }
  }
}
