package unnamed;

import android.content.Context;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.hats.AccessibleHatsBannerDialogFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Controller for the accessible Happiness Tracker banner, which appears in the top end corner of
 * its container.
 */
@Singleton
public final class AccessibleHatsBanner extends PopupController {
  public boolean visible = false;

  @Inject
  public AccessibleHatsBanner(
      Context context,
      AnchoredPopupController config,
      ConstrainedEventBus eventBus) {
    super(context, config, eventBus);
  }

  /**
   * Shows the survey prompt. When accessibility is on and the prompt has no timeout, the prompt is
   * shown as an accessible dialog a second later; otherwise it goes to the popup, and when that
   * returns true the call is repeated a second later.
   */
  public final void showBanner(
      ViewGroup surveyGroup,
      OnClickListener presentListener,
      OnClickListener dismissListener,
      long time,
      String banner
  ) {
    // Only a zero or negative time counts as a prompt without timeout; this value is also what the
    // visible flag is set to.
    boolean shouldShow = time <= 0;
    Object[] objArr = new Object[1];
    objArr[0] = Long.valueOf(time);
    // The accessible dialog path needs both accessibility on and no timeout; otherwise the popup
    // path below is taken.
    if (AccessibilityUtils.isTouchOrKeyboardAccessible(context) && shouldShow) {
      PresenterCallback callback =
          new BannerActionCallback(presentListener, dismissListener);
      // The texts are copied out of the survey views now, because the dialog is shown later, after
      // a one second delay.
      String string = (String) ((TextView) surveyGroup.findViewWithTag("MessageViewTag")).getText();
      String string2 = (String) ((TextView) surveyGroup.findViewWithTag("PositiveViewTag")).getText();
      String string3 =
          (String) ((TextView) surveyGroup.findViewWithTag("NegativeViewTag")).getText();
      MainThreadUtils.mainHandler
          .postDelayed(new DelayedBannerDialogShow(this, string, string2, string3, callback), 1000L);
    } else {

      // A true result schedules the same call again one second later with the same arguments.
      if (showFor(surveyGroup, time, banner, AnchoredPopupController.TOKEN)) {

        MainThreadUtils.mainHandler
            .postDelayed(
                new DelayedBannerShow(this, surveyGroup, presentListener, dismissListener, time,
                    banner),
                1000L);
      }
    }
    // Set whichever path ran, even though the dialog or repeat may not have appeared yet.
    this.visible = shouldShow;
  }

  @Override
  public final int getGravity() {
    return 8388661;
  }

  @Override
  public final int getXOffset() {
    return R.dimen.bannerOffderX;
  }

  public final void setBannerVisible(boolean visible) {
    // Dismisses the popup first, then closes any accessible dialog in the tracked activities.
    super.dismiss(visible);
    ActivityTracker activityTracker = this.state;
    // Both resumed and started trackers are checked, so a dialog in a started but not resumed
    // activity is also closed.
    ImmutableList<ActivityTracker.LifecycleCallback> activityStates =
        new ImmutableList.Builder<ActivityTracker.LifecycleCallback>().addAll(
            activityTracker.resumedTrackers).addAll(activityTracker.startedTrackers).build();
    for (ActivityTracker.LifecycleCallback activityCallback : activityStates) {
      boolean shouldDismiss = activityCallback.dismissed && activityCallback.isActivityAlive();
      if (shouldDismiss) {
        AccessibleHatsBannerDialogFragment.dismissExisting(
            activityCallback.isActivityAlive() ? activityCallback.activityRef.get() : null);
      }
    }
    this.visible = false;
  }

  @Override
  public final int getYOffset() {
    return R.dimen.bannerOffsetY;
  }
}
