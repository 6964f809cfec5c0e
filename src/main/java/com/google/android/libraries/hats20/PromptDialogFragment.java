/*
 * Shows the survey prompt as a dialog whose view comes from a PromptDialogHelper. The helper's
 * isVisible flag makes the display tracker fire once per visible period, whichever of onStart or
 * onResume runs first. onPause clears the flag so the next showing reports again. onDestroy tells
 * the survey controller the prompt was dismissed unless the helper marks the survey accepted.
 */
package com.google.android.libraries.hats20;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.PromptDialogHelper;
import unnamed.SurveyEnvironment;

/**
 * Dialog fragment that shows the survey prompt, delegating its view and state to a
 * {@link PromptDialogHelper}.
 */
public final class PromptDialogFragment extends DialogFragment implements PromptDialogHelper.Host {

  /**
   * Built with this fragment as its host, so each fragment instance owns one helper.
   */
  private PromptDialogHelper promptHelper = new PromptDialogHelper(this);

  @Override
  public final View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState) {
    return promptHelper.createView(inflater, container);
  }

  @Override
  public final void onResume() {
    PromptDialogHelper helper = promptHelper;
    // Report the prompt as displayed only once per visible period.
    if (!helper.isVisible) {
      helper.displayTracker.onDisplayed();
    }
    helper.isVisible = true;
    super.onResume();
  }

  @Override
  public final void onPause() {
    super.onPause();
    promptHelper.isVisible = false;
  }

  @Override
  public final void onDestroy() {
    if (!promptHelper.isSurveyAccepted) {
      SurveyEnvironment.getInstance().getSurveyController().onPromptDismissed();
    }
    super.onDestroy();
  }

  @Override
  public final void onStart() {
    super.onStart();
    PromptDialogHelper helper = promptHelper;
    // onStart normally runs before onResume, so this check usually reports the display and
    // onResume's check then skips it.
    if (!helper.isVisible) {
      helper.displayTracker.onDisplayed();
    }
    helper.isVisible = true;
  }
}
