/*
 * Shows an upgrade prompt in a dialog the user cannot cancel, with two buttons. onCreateDialog
 * builds it, and inject passes the fragment to a component fetched from the host activity.
 */
package com.google.android.apps.docs.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.DismissClickListener;
import unnamed.EntryHelper;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.Optional;
import unnamed.VersionCheckUpgradeClickListener;
import unnamed.VersionCheckListener;

/**
 * Displays a non-cancelable dialog asking the user to upgrade the application.
 */
public class VersionCheckDialogFragment extends BaseDialogFragment {

  public static final Flags.FlagReader<Optional<String>> upgradeUrlOption =
      Flags.optionalStringFlag("upgradeUrl").asReader();

  @Inject
  public Context appContext;
  @Inject
  public FlagStore accountStore;
  @Inject
  public EntryHelper versionChecker;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // Because the dialog is not cancelable, back presses and outside touches leave it open; each
    // button listener is built on this fragment.
    AlertDialog.Builder builder = new DialogBuilder(getActivity())
      .setIcon(android.R.drawable.ic_dialog_alert)
      .setTitle(2131887794)
      .setMessage(2131887792)
      .setCancelable(false)
      .setNegativeButton(2131887793, new DismissClickListener(this))
      .setPositiveButton(
        2131887795, new VersionCheckUpgradeClickListener(this));

    AlertDialog dialog = builder.create();
    // Setting FLAG_ALT_FOCUSABLE_IM on this focusable window keeps it from interacting with the
    // input method, so it can show over a soft keyboard.
    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    return dialog;
  }

  @Override
  protected final void inject(Activity activity) {
    // Looks up the VersionCheckListener component for the host activity and hands this fragment to
    // it.
    ComponentUtils.getComponent(VersionCheckListener.class, activity).onVersionCheck(this);
  }

}
