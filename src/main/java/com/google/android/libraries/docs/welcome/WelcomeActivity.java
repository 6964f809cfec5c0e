/*
 * Activity that reads WelcomeState and WelcomeOptions from its intent extras and shows a
 * WelcomeFragment under the tag "WelcomeFragment". It records the outcome when the fragment
 * reports back, and back presses reach the fragment as a BACK exit.
 */
package com.google.android.libraries.docs.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import unnamed.FragmentManager2;
import unnamed.LifecycleFragmentActivity;
import unnamed.WarmWelcomePersister;
import unnamed.WelcomeState;

/**
 * Standalone Activity that shows a {@link WelcomeFragment}.
 */
public class WelcomeActivity extends LifecycleFragmentActivity implements WelcomeFragment.ResultListener {

  public WelcomeState args;
  public WelcomeOptions welcomeOptions;

  /**
   * Also runs for restored fragments, so the listener is set even when onCreate adds nothing.
   */
  @Override
  public final void onAttachFragment(Fragment fragment) {
    if (fragment instanceof WelcomeFragment) {
      ((WelcomeFragment) fragment).resultListener = this;
    }
  }

  @Override
  public void onWelcomeResult(WelcomeResult result) {
    // Skipped only when the exit was BACK and quitOnBack is set; any other exit stores Viewed as
    // true and sets RESULT_OK.
    if (!result.exitTrigger.equals(WelcomeResult.ExitTrigger.BACK) || !this.welcomeOptions.quitOnBack) {
      WarmWelcomePersister.getPreferences(this).edit().putBoolean("Viewed", true).apply();
      setResult(Activity.RESULT_OK);
    }
  }

  @Override
  public void onBackPressed() {
    ((WelcomeFragment) ((FragmentManager2) this.fragments.host.fragmentManager)
        .findFragmentByTag("WelcomeFragment"))
        .finishWithTrigger(WelcomeResult.ExitTrigger.BACK);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle intentArguments = getIntent().getExtras();
    this.args = WelcomeState.fromBundle(intentArguments);
    this.welcomeOptions = WelcomeOptions.fromBundle(intentArguments);
    // On recreation the fragment manager restores the existing fragment, so adding one here would
    // make a second copy.
    if (savedInstanceState == null) {
      WelcomeFragment fragment = WelcomeFragment.newInstance(this.args, this.welcomeOptions);
      ((FragmentManager2) this.fragments.host.fragmentManager)
          .beginTransaction().add(16908290, fragment, "WelcomeFragment").commit();
    }
  }
}
