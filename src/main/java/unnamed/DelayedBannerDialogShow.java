/*
 * Runnable that showBanner posts with a one-second delay on the accessible dialog path. When run,
 * it takes the banner's first pending activity callback. Only if that callback is marked dismissed
 * and its activity is alive does it show AccessibleHatsBannerDialogFragment there, using the
 * captured texts and callback.
 */
package unnamed;

import com.google.android.apps.docs.hats.AccessibleHatsBannerDialogFragment;

/** Shows the accessible banner dialog for a tracked activity that is still alive. */
final class DelayedBannerDialogShow
    implements Runnable {
  private String messageText;
  private String positiveText;
  private String negativeText;
  private PresenterCallback callback;
  private AccessibleHatsBanner owner;

  DelayedBannerDialogShow(AccessibleHatsBanner owner, String msg, String action,
      String dismiss, PresenterCallback callback) {
    this.owner = owner;
    this.messageText = msg;
    this.positiveText = action;
    this.negativeText = dismiss;
    this.callback = callback;
  }

  @Override
  public final void run() {
    ActivityTracker.LifecycleCallback activityCallback = owner.getFirstPending();
    Object[] objArr = new Object[1];
    objArr[0] = activityCallback;

    // With no pending callback the run does nothing.
    if (activityCallback != null) {
      if (activityCallback.dismissed
          && activityCallback.isActivityAlive()) {
        AccessibleHatsBannerDialogFragment.show(
            activityCallback.isActivityAlive() ? activityCallback.activityRef.get() : null,
            messageText, positiveText, negativeText, callback);
      }
    }
  }
}
