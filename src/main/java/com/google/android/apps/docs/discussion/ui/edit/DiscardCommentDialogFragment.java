/*
 * Shows a confirmation for discarding a draft, either a new discussion or an edit to a saved
 * discussion or comment. showDialog is the entry point: it stores isEdit and isSwitchModel in the
 * arguments bundle. onCreateDialog reads them back when it builds the dialog. Both flags go to the
 * confirm listener, and both button listeners receive this fragment.
 */
package com.google.android.apps.docs.discussion.ui.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.DiscardCommentClickListener;
import unnamed.DiscardDraftClickListener;
import unnamed.DiscussionStateController;
import unnamed.FragmentInjector;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.DialogBuilder;

/**
 * A dialog shown when prompting the user in case they attempt to discard
 * a new discussion or
 * an edit to a previously saved discussion or comment.
 */
public final class DiscardCommentDialogFragment extends BaseDialogFragment {

  @Inject
  public DiscussionStateController eventBus;

  /**
   * The flags travel in the arguments bundle because the framework recreates fragments with the
   * no-argument constructor and restores only that bundle; tag is the name the fragment manager
   * registers the dialog under.
   */
  public static void showDialog(FragmentManager2 fragmentManager, String tag, boolean isEdit,
          boolean isSwitchModel) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("isEdit", isEdit);
    bundle.putBoolean("isSwitchModel", isSwitchModel);
    DiscardCommentDialogFragment fragment = new DiscardCommentDialogFragment();
    fragment.setArguments(bundle);
    fragment.show(fragmentManager, tag);
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    boolean isEdit = args.getBoolean("isEdit");
    // A missing key reads as false, so the new-discussion texts are used by default.
    boolean isSwitchModel = args.getBoolean("isSwitchModel");
    AlertDialog.Builder dialogBuilder =
            new DialogBuilder((HostActivity) (mHost == null ? null : mHost.activity));
    // The icon comes from a theme attribute that the builder resolves itself, instead of the
    // manual TypedValue lookup.
    dialogBuilder.setIconAttribute(16843605);
    if (isEdit) {
      dialogBuilder.setTitle(2131886563);
      dialogBuilder.setMessage(2131886562);
    } else {
      dialogBuilder.setTitle(2131886565);
      dialogBuilder.setMessage(2131886564);
    }

    // The dialog is not cancelable, so the back key and touches outside it do not close it.
    dialogBuilder.setCancelable(false)
        .setNegativeButton(2131886554,
                new DiscardDraftClickListener(this))
        .setPositiveButton(2131886559,
                new DiscardCommentClickListener(this, isEdit, isSwitchModel));
    AlertDialog dialog = dialogBuilder.create();
    // The same FLAG_ALT_FOCUSABLE_IM value and mask as the delete dialog, so that flag alone is
    // set on the window.
    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    return dialog;
  }
}
