/*
 * Builds a confirmation dialog for deleting either a whole discussion or a single comment. The
 * boolean "isDiscussion" argument picks the title and message. The injected controller is filled
 * in through inject. The confirm button's listener receives this fragment, while the cancel
 * listener is built with no arguments.
 */
package com.google.android.apps.docs.discussion.ui.edit;

import unnamed.DialogBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.DeleteCommentClickListener;
import unnamed.DiscussionStateController;
import unnamed.FragmentInjector;
import unnamed.HostActivity;
import unnamed.CancelDeleteCommentClickListener;

/**
 * A dialog shown when prompting the user in case they attempt to delete a discussion or a comment.
 */
public class DeleteCommentDialogFragment extends BaseDialogFragment {

  /**
   * Filled by the component's inject call in inject below.
   */
  @Inject
  public DiscussionStateController eventBus;

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // Bundle.getBoolean returns false when "isDiscussion" is absent, so a missing flag gives the
    // single-comment texts.
    Bundle args = getArguments();
    boolean isDiscussion = args.getBoolean("isDiscussion");
    // When the fragment is not attached, mHost is null and a null activity is passed to the
    // builder.
    DialogBuilder dialogBuilder =
            new DialogBuilder((HostActivity) (mHost == null ? null : mHost.activity),
                    2131951896);
    TypedValue outValue = new TypedValue();
    // Resolves a theme attribute into outValue so its resource id can serve as the dialog icon;
    // passing true makes the theme follow references to the final resource.
    dialogBuilder.params.context.getTheme().resolveAttribute(16843605, outValue, true);
    dialogBuilder.params.iconId = outValue.resourceId;
    if (isDiscussion) {
      dialogBuilder.params.title = dialogBuilder.params.context.getText(2131886558);
      dialogBuilder.params.message = dialogBuilder.params.context.getText(2131886557);
    } else {
      dialogBuilder.params.title = dialogBuilder.params.context.getText(2131886556);
      dialogBuilder.params.message = dialogBuilder.params.context.getText(2131886555);
    }
    // The back key and touches outside the dialog do not dismiss it, so the user has to answer
    // with a button.
    dialogBuilder.params.cancelable = false;

    CancelDeleteCommentClickListener noOpListener = new CancelDeleteCommentClickListener();
    CharSequence obj = dialogBuilder.params.context.getText(2131886554);
    dialogBuilder.params.negativeButtonText = obj;
    dialogBuilder.params.negativeButtonListener = noOpListener;

    // The delete listener receives this fragment, unlike the cancel listener.
    DeleteCommentClickListener deleteListener = new DeleteCommentClickListener(this);
    dialogBuilder.params.positiveButtonText = dialogBuilder.params.context.getText(2131886559);
    dialogBuilder.params.positiveButtonListener = deleteListener;

    Dialog dialog = dialogBuilder.create();
    // FLAG_ALT_FOCUSABLE_IM is passed as both value and mask, so only that flag is set on the
    // window.
    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    return dialog;
  }
}
