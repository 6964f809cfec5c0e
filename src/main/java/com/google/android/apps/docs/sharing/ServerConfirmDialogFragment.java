/*
 * Shows a non-cancelable message dialog whose title, message and confirmation mode are stored as
 * arguments by newInstance and read back in onCreate. With confirmation it has positive and
 * negative buttons; without it, only a single button set as negative. Both buttons share one
 * ServerConfirmClickListener, and a cancel leads to finishConfirmation(false).
 * finishConfirmation(true) refreshes a copy of the workflow's ACL model and stores it back before
 * notifying ConfirmSharingDialogManager; both paths notify with the arguments and then dismiss.
 */
package com.google.android.apps.docs.sharing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.AclModel;
import unnamed.ComponentUtils;
import unnamed.ConfirmSharingDialogManager;
import unnamed.DialogBuilder;
import unnamed.HostActivity;
import unnamed.ServerConfirmClickListener;
import unnamed.SharingDialogVisitor;
import unnamed.SharingWorkflowManager;

/**
 * Dialog that shows a sharing message, optionally asking the user to confirm it.
 */
public class ServerConfirmDialogFragment extends BaseDialogFragment {
  /**
   * Rejects a null message up front; the title may be null, in which case the dialog gets no
   * title.
   */
  public static ServerConfirmDialogFragment newInstance(String dialogTitle, String message,
      boolean showBinaryPrompt) {
        if (message == null) {
          throw new NullPointerException();
        }
        ServerConfirmDialogFragment dialogFragment = new ServerConfirmDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("DIALOG_TITLE", dialogTitle);
        arguments.putString("DIALOG_MESSAGE", message);
        arguments.putBoolean("DIALOG_CONFIRMATION_NEEDED", showBinaryPrompt);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
  }

  @Inject
  public SharingWorkflowManager shareController;
  @Inject
  public ConfirmSharingDialogManager sharingController;

  private String title;
  private String message;
  private boolean confirmationNeeded;

  /**
   * Null button texts are skipped, so passing a null positive text yields a dialog with only the
   * negative button.
   */
  private final Dialog createDialog(CharSequence title,
      CharSequence message, CharSequence positiveText, CharSequence negativeText) {
    ServerConfirmClickListener listener = new ServerConfirmClickListener(this);
    HostActivity hostActivity;
    if (this.mHost == null) {
      hostActivity = null;
    } else {
      hostActivity = (HostActivity) this.mHost.activity;
    }
    DialogBuilder dialogBuilder = new DialogBuilder(hostActivity);
    if (positiveText != null) {
      dialogBuilder.setPositiveButton(positiveText, listener);
    }
    if (negativeText != null) {
      dialogBuilder.setNegativeButton(negativeText, listener);
    }
    if (title != null) {
      dialogBuilder.setTitle(title);
    }
    AlertDialog dialog = dialogBuilder.setMessage(message).create();
    // Both ways of cancelling are turned off, so the dialog closes through its buttons or a
    // programmatic dismiss.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    return dialog;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // message comes from the arguments read in onCreate; this repeats newInstance's guard for a
    // fragment whose arguments lack a message.
    if (message == null) {
      throw new NullPointerException();
    }
    if (confirmationNeeded) {
      Activity activity;
      if (this.mHost == null) {
        activity = null;
      } else {
        activity = (HostActivity) this.mHost.activity;
      }
      String positiveText = activity.getString(2131886507);
      Activity negativeHost = null;
      if (this.mHost != null) {
        negativeHost = (HostActivity) this.mHost.activity;
      }
      return createDialog(title, message,
          positiveText,
          negativeHost.getString(17039360));
    } else {
      Activity activity;
      if (this.mHost == null) {
        activity = null;
      } else {
        activity = (HostActivity) this.mHost.activity;
      }
      // Without confirmation, the only button is placed in the negative slot.
      return createDialog(title, message,
          null, activity.getString(17039370));
    }
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(SharingDialogVisitor.class, activity).visit(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    title = arguments.getString("DIALOG_TITLE");
    message = arguments.getString("DIALOG_MESSAGE");
    confirmationNeeded = arguments.getBoolean("DIALOG_CONFIRMATION_NEEDED");
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // A cancel is reported as not confirmed.
    finishConfirmation(false);
  }

  public final void finishConfirmation(boolean propagateResult) {
    if (propagateResult) {
      // Works on a copy of the model, which is refreshed and stored back as the workflow's model
      // before listeners hear of the confirmation; a missing copy throws.
      AclModel aclModel = shareController.getWorkflowCopy();
      if (aclModel == null) {
        throw new NullPointerException();
      }
      aclModel.refresh();
      shareController.setWorkflow(aclModel);
      // The last flag is the only difference between the two branches: true after a confirmation,
      // false otherwise.
      sharingController.notifyListener(getArguments(), false, true);
    } else {
      sharingController.notifyListener(getArguments(), false, false);
    }
    dismiss();
  }
}
