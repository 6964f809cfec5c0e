package com.google.android.apps.docs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.libraries.docs.device.LightOutMode;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.FragmentVisitor;
import unnamed.FullscreenHideRunnable;
import unnamed.FullscreenVisibilityListener;

/**
 * "Toggleable" fragment that uses the given profile to switch to/from lights-out / fullscreen.
 */
public class FullscreenSwitcherFragment extends BaseFragment {

  /**
   * The time for the action bar to be visible after it has been shown.
   */
  private int actionBarTimeout;

  /**
   * Starts true so that the first resume turns the lights on unless a saved state or arguments say
   * otherwise.
   */
  public boolean fullscreenMode = true;
  private final Runnable hideActionBarRunnable;

  /**
   * Force action bar to be shown, bypassing the {@link #fullscreenMode} value.
   */
  public boolean forceShow;

  /**
   * If true, listens for system UI visibility changes once the activity has been created.
   */
  private boolean switchWithProfile;

  /**
   * Never read or written by the code shown here.
   */
  public int pendingToggles;

  /**
   * Whether the fragment is currently paused.
   */
  private boolean paused;

  @Inject public LightOutMode.LightOutHost lightOutMode;

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(FragmentVisitor.class, activity).visitFullscreenSwitcher(this);
  }

  /**
   * Starts paused, so setFullscreen switches nothing until o() clears the flag on resume.
   */
  public FullscreenSwitcherFragment() {
    paused = true;
    fullscreenMode = true;
    switchWithProfile = false;
    hideActionBarRunnable = new FullscreenHideRunnable(this);
  }

  public static FullscreenSwitcherFragment newInstance(boolean forceShow, int actionBarTimeout) {
    FullscreenSwitcherFragment fragment = new FullscreenSwitcherFragment();
    boolean fullscreen = true;
    boolean switchWithProfile = false;
    Bundle bundle = new Bundle();
    bundle.putBoolean("keyFullscreenMode", fullscreen);
    bundle.putBoolean("forceShow", forceShow);
    bundle.putBoolean("switchWithProfile", switchWithProfile);
    bundle.putInt("actionBarTimeout", actionBarTimeout);
    // Arguments always carry fullscreen true and switchWithProfile false; only forceShow and the
    // timeout vary per caller.
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On a first creation the arguments from newInstance stand in for the saved state, so both
    // bundles must use the same keys; a fragment created without arguments would fail here.
    if (savedInstanceState == null) {
      savedInstanceState = getArguments();
    }
    fullscreenMode = savedInstanceState.getBoolean("keyFullscreenMode");
    forceShow = savedInstanceState.getBoolean("forceShow");
    switchWithProfile = savedInstanceState.getBoolean("switchWithProfile");
    actionBarTimeout = savedInstanceState.getInt("actionBarTimeout");
  }

  /**
   * Turns the lights on if the given value is true and off otherwise. When the lights are turned
   * on and {@link #forceShow} is not set, {@link #hideActionBarRunnable} is scheduled after
   * {@link #actionBarTimeout}. Nothing is switched while the fragment is paused.
   *
   * @param fullscreen true to turn the lights on; ignored when {@link #forceShow} is set
   */
  public final void setFullscreen(boolean fullscreen) {
    View ui = lightOutMode.getTargetView();
    if (ui != null) {
      // Any pending hide is cancelled on every call, even while paused, so an old timeout never
      // fires after a new switch.
      ui.removeCallbacks(hideActionBarRunnable);
    }
    if (!paused) {
      if (forceShow) {
        // With forceShow set the lights always stay on, whatever value was passed in.
        fullscreen = forceShow;
      }
      LightOutMode.LightOutHost host = lightOutMode;
      LightOutMode mode =
          fullscreen ? LightOutMode.LIGHTS_ON : LightOutMode.LIGHTS_OUT;
      LightOutMode.applyTo(host, mode);
      // Stored so that onSaveInstanceState and the next resume restore the last applied mode.
      this.fullscreenMode = fullscreen;

      // The hide is only scheduled when the view exists; a forced show never times out.
      if (fullscreen && ui != null && !forceShow) {
        ui.postDelayed(hideActionBarRunnable, actionBarTimeout);
      }
    }
  }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      // The listener is attached only when the view exists at this point; a null view means no
      // system UI changes are tracked.
      if (switchWithProfile) {
      final View ui = lightOutMode.getTargetView();
      if (ui != null) {
        ui.setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(this));
      }
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("keyFullscreenMode", fullscreenMode);
    outState.putBoolean("forceShow", forceShow);
    outState.putBoolean("switchWithProfile", switchWithProfile);
    outState.putInt("actionBarTimeout", actionBarTimeout);
  }

  @Override
  public final void onResume() {
    super.onResume();
    paused = false;
    // Reapplies the stored mode on every resume, since nothing is switched while paused.
    setFullscreen(fullscreenMode);
  }

  @Override
  public final void onPause() {
    super.onPause();
    paused = true;
  }
}
