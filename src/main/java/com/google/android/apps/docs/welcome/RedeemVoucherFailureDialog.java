/*
 * Shows a redemption failure message, taken from the "message" argument, as padded text under a
 * title, with one positive button. The button's click is handled by a FailureDialogClickListener
 * bound to this fragment.
 */
package com.google.android.apps.docs.welcome;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;

import unnamed.FailureDialogClickListener;
import unnamed.DialogBuilder;

public class RedeemVoucherFailureDialog extends DaggerDialogFragment {
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // A missing arguments bundle throws; a missing message leaves the text empty.
    String message = getArguments().getString("message");
    FrameLayout container = new FrameLayout(getActivity());
    TextView messageView = new TextView(getActivity());
    messageView.setText(message);
    messageView.setPadding(40, 40, 40, 40);
    container.addView(messageView);
    return new DialogBuilder(getActivity())
        .setTitle(2131887811)
        .setView(container)
        .setPositiveButton(
            2131887803,
            new FailureDialogClickListener(this)).create();
  }
}
