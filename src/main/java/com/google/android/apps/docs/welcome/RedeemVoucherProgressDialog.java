/*
 * Builds the dialog shown while a voucher redemption runs: a title over a spinner padded top and
 * bottom, with no buttons. RedeemVoucherController creates it and finds it by the tag
 * "RedeemVoucherProgressDialog".
 */
package com.google.android.apps.docs.welcome;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;

import unnamed.DialogBuilder;

public class RedeemVoucherProgressDialog extends DaggerDialogFragment {
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    FrameLayout container = new FrameLayout(getActivity());
    ProgressBar progressBar = new ProgressBar(getActivity());
    progressBar.setPadding(0, 40, 0, 40);
    container.addView(progressBar);
    return new DialogBuilder(getActivity())
        .setTitle(2131887804)
        .setView(container).create();
  }
}
