/*
 * Prepares a FeatureHighlightFragment's view once and brings it to the front on every run. It
 * looks up the target view through a_5 with the host activity and reports a missing target to the
 * content source's listener. Otherwise it sets the confining view and callback and, when ab is 1,
 * attaches a layout listener and forces a layout.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.libraries.material.featurehighlight.FeatureHighlightFragment;

public final class HighlightSetupRunnable implements Runnable {

  private final FeatureHighlightFragment target;

  public HighlightSetupRunnable(FeatureHighlightFragment target) {
    this.target = target;
  }

  @Override
  public final void run() {
    if (target.aa == null) {
      return;
    }

    // Make highlight appear over its siblings by calling bringToFront.
    target.aa.bringToFront();
    // When w() is true, the parent is laid out and redrawn again after the reorder.
    if (FeatureHighlightFragment.w()) {
      ((View) target.aa.getParent()).requestLayout();
      ((View) target.aa.getParent()).invalidate();
    }

    // The rest of the setup runs only once.
    if (target.ae) {
      return;
    }
    target.ae = true;

    // Z must implement HighlightContentSource when non-null, or the cast throws.
    FragmentEventListener callback =
        (target.Z == null) ? null : ((HighlightContentSource) target.Z).getCallback();
    HostActivity hostActivity = (((Fragment)target).mHost == null) ? null : (HostActivity)((Fragment)target).mHost.activity;
    // With no host activity the view is null and the not-found path runs; a b of View.NO_ID passes
    // null instead of a looked-up view.
    View view =
        (hostActivity == null)
            ? null
            : target.a_5.a(
                hostActivity,
                target.b == View.NO_ID ? null : (hostActivity == null ? null : hostActivity.findViewById(target.b)));

    // Notify the listener when the target view is not found.
    if (view == null) {
      if (callback != null) {
        callback.onTargetNotFound(target.c);
      }
      target.v();
      return;
    }
    View confiningView = null;
    if (target.b != -1) {
      Activity activity =
          (((Fragment)target).mHost == null) ? null : (HostActivity)((Fragment)target).mHost.activity;
      if (activity != null) {
        confiningView = activity.findViewById(target.b);
      }
    }
    target.aa.setConfiningView(confiningView);
    target.aa.setCallback(new HighlightCallback(target));

    if (target.ab == 1) {
      // ad chooses between a listener holding only aa and one that also runs a
      // HighlightLayoutRunnable.
      if (target.ad) {
        target.aa.a(view);
        target.aa.addOnLayoutChangeListener(
            new HighlightLayoutListener(target.aa));
        target.aa.requestLayout(); // Force a call to onLayout().
      } else {
        HighlightLayoutRunnable layoutRunnable = new HighlightLayoutRunnable(target);
        target.aa.a(view);
        target.aa.addOnLayoutChangeListener(
            new HighlightLayoutActionListener(target.aa, layoutRunnable));
        target.aa.requestLayout(); // Force a call to onLayout().
      }
    }
  }
}
