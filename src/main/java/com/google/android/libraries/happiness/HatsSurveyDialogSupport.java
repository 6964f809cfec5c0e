/*
 * Shows a survey container layout as a cancelable dialog fragment. onCreateView forces dialog
 * mode, marks any existing dialog cancelable, and returns the inflated container view.
 */
package com.google.android.libraries.happiness;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HatsSurveyDialogSupport extends DialogFragment {
  public HatsSurveyDialogSupport() {
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Forces the fragment to display as a dialog rather than be embedded.
    super.mShowsDialog = true;
    if (super.mDialog != null) {
      super.mDialog.setCancelable(true);
    }
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View v = inflater.inflate(R.layout.happiness_fragment_survey_container, container,
      false /* attachToRoot */);
    v.findViewById(R.id.feedback_url_prompt_container);
    return v;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
  }
}
