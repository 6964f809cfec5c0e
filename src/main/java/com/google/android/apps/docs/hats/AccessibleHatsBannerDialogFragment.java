package com.google.android.apps.docs.hats;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.ActionButtonListener;
import unnamed.ComponentUtils;
import unnamed.DismissButtonListener;
import unnamed.FragmentManager2;
import unnamed.HatsFragmentComponent;
import unnamed.HostActivity;
import unnamed.PresenterCallback;
import unnamed.Provider;
import unnamed.DialogBuilder;
import unnamed.SessionCache;

/**
 * A dialog fragment which shows the user an accessible banner with a message, a positive and a
 * negative button.
 */
public class AccessibleHatsBannerDialogFragment extends BaseDialogFragment {
  /**
   * Not saved in the arguments, so it is lost when the fragment is recreated; b() restores it from
   * the session state.
   */
  public PresenterCallback survey;

  public static class BannerState {
    /**
     * The Survey for the active presenting prompt.
     */
    public PresenterCallback survey;

    @Inject
    public BannerState() {
    }
  }

  @Inject
  public Provider<BannerState> stateFactory;

  private BannerState state;
  private String message;
  private String positiveText;
  private String negativeText;

  /**
   * Shows this DialogFragment in the given host activity, replacing any existing one.
   */
  public static void show(HostActivity hostActivity, String message, String positive,
      String negative, PresenterCallback survey) {
    // Only one banner exists at a time: any fragment with the same tag is removed first.
    dismissExisting(hostActivity);

    // Create and show the dialog.
    AccessibleHatsBannerDialogFragment fragment = new AccessibleHatsBannerDialogFragment();
    fragment.survey = survey;
    Bundle arguments = new Bundle();
    arguments.putString("message", message);
    arguments.putString("positive", positive);
    arguments.putString("negative", negative);
    fragment.setArguments(arguments);
    // The tag must match the one dismissExisting looks up.
    fragment.show(hostActivity.fragments.host.fragmentManager, "AccessibleHatsBannerDialogFragment");
  }

  /**
   * Removes any existing HaTS bottom banner dialog fragments from the parent host activity.
   * @param hostActivity The host activity of the UI component attempting to dismiss
   *
   * @return true if a dialog was dismissed; false if no dialog was found to dismiss
   */
  public static boolean dismissExisting(
      HostActivity hostActivity) {
    String tag = "AccessibleHatsBannerDialogFragment";
    FragmentManager2 fragmentManager =
        hostActivity.fragments.host.fragmentManager;
    Fragment fragmentToDismiss =
        fragmentManager.findFragmentByTag(tag);

    boolean dismissed = (fragmentToDismiss != null);
    if (dismissed) {
      // The removal is committed but not run at once, so the old fragment may still be found until
      // the transaction executes.
      fragmentManager.beginTransaction()
          .remove(fragmentToDismiss)
          .commit();
    }

    return dismissed;
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(HatsFragmentComponent.class, activity)
        .injectBannerDialog(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The state is cached per host activity, so it outlives a recreated fragment.
    this.state = SessionCache.getOrCreate(
        mHost == null ? null : (HostActivity) mHost.activity, BannerState.class, stateFactory);
    Bundle arguments = getArguments();
    message = arguments.getString("message");
    positiveText = arguments.getString("positive");
    negativeText = arguments.getString("negative");
    // A fresh instance publishes its survey to the shared state; a recreated one, whose field is
    // null, takes it back from there.
    if (survey != null) {
      state.survey = survey;
    } else {
      survey = state.survey;
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    DialogBuilder builder =
        new DialogBuilder(new ContextThemeWrapper(mHost == null ? null : (HostActivity) mHost.activity,
            2131951818));
    builder.setMessage(message);
    builder.setCancelable(true);
    // The positive button gets the dismiss listener and the negative button the action listener.
    builder.setPositiveButton(
        positiveText,
        new DismissButtonListener(this));
    builder.setNegativeButton(
        negativeText,
        new ActionButtonListener(this));
    return builder.create();
  }
}
