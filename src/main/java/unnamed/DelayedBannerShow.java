/*
 * Runnable that showBanner posts one second later when the popup path's showFor returned true.
 * When run, it takes the banner's first pending activity callback. If that callback is marked
 * dismissed and its activity is alive, it calls showBanner again with the same captured arguments,
 * elapsed time unchanged. The cycle can therefore repeat for as long as showFor keeps returning
 * true.
 */
package unnamed;

import android.view.View.OnClickListener;
import android.view.ViewGroup;

/** Repeats {@link AccessibleHatsBanner#showBanner} while a tracked activity is still alive. */
final class DelayedBannerShow
    implements Runnable {
  private ViewGroup group;
  private OnClickListener positiveListener;
  private OnClickListener negativeListener;
  private long elapsedMillis;
  private String text;
  private AccessibleHatsBanner owner;

  DelayedBannerShow(AccessibleHatsBanner owner, ViewGroup group, OnClickListener present,
      OnClickListener dismiss, long time, String banner) {
    this.owner = owner;
    this.group = group;
    this.positiveListener = present;
    this.negativeListener = dismiss;
    this.elapsedMillis = time;
    this.text = banner;
  }

  @Override
  public final void run() {
    ActivityTracker.LifecycleCallback activityCallback = owner.getFirstPending();
    if (activityCallback != null) {
      int isAlive = activityCallback.dismissed
          && activityCallback.isActivityAlive() ? 1 : 0;
      if (isAlive != 0) {
        owner.showBanner(this.group, this.positiveListener, this.negativeListener, this.elapsedMillis, this.text);
      }
    }
  }
}
