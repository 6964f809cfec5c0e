/*
 * Builds a cancelable informational dialog in one of two forms. The first form takes a
 * BackupContentType, stores its label in the arguments and turns it back into string resources.
 * The second form takes a plain title and message. Only the content-type form can add a positive
 * action button; both forms have a dismiss button with the GOT_IT label. Injection takes a
 * BackupActivityInjector from the host activity, so the host has to supply one.
 */
package com.google.android.apps.docs.drive.carbon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.BackupActivityInjector;
import unnamed.ComponentUtils;
import unnamed.FlagStore;
import unnamed.HostActivity;
import unnamed.OpenContentClickListener;
import unnamed.DialogBuilder;

public class MessageDialogFragment extends BaseDialogFragment {
  /**
   * The presence of ARG_CONTENT_TYPE in the arguments decides which form onCreateDialog builds.
   */
  private static final String ARG_MESSAGE = "messageId";
  private static final String ARG_TITLE = "title";
  private static final String ARG_CONTENT_TYPE = "backupContentType";

  @Inject public FlagStore helpCardController;
  @Inject public UiEventTracker analytics;

  /**
   * Only the label is stored; onCreateDialog maps it back with BackupContentType.fromLabel.
   */
  public static MessageDialogFragment newInstanceForContentType(BackupContentType contentType) {
    Bundle args = new Bundle();
    args.putString(ARG_CONTENT_TYPE, contentType.label);
    MessageDialogFragment f = new MessageDialogFragment();
    f.setArguments(args);
    return f;
  }

  public static MessageDialogFragment newInstanceForMessage(String title,
      String message) {
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putString(ARG_MESSAGE, message);
    MessageDialogFragment f = new MessageDialogFragment();
    f.setArguments(args);
    return f;
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(BackupActivityInjector.class, activity)
        .inject(this);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    String message;
    String title;
    BackupContentType contentType = null;
    String contentTypeValue;

    AlertDialog.Builder b = new DialogBuilder(mHost ==
        null ? null : (HostActivity) mHost.activity);

    // Content-type form: the summary resource becomes the message. A titleResId of 0 means no
    // title; otherwise the title is read through the host activity's resources.
    if (args.containsKey(ARG_CONTENT_TYPE)) {
      contentTypeValue = args.getString(ARG_CONTENT_TYPE);
      contentType  = BackupContentType.fromLabel(contentTypeValue);
      message = getResources().getString(contentType.summaryResId);
      Context context = mHost == null ? null : (HostActivity) mHost.activity;
      title = contentType.titleResId == 0
          ? null
          : context.getResources().getString(contentType.titleResId);
    } else {
      // Plain form: the strings are used exactly as they were given to newInstanceForMessage.
      message = args.getString(ARG_MESSAGE);
      title = args.getString(ARG_TITLE);
    }

    // The negative button has no listener, so it only dismisses the dialog.
    b.
        setMessage(message)
        .setCancelable(true)
        .setTitle(title)
        .setNegativeButton(BaseHelpCard.DismissKind.GOT_IT.labelResId, null);

    // An appsTitleResId of 0 means the type has no action, so only the GOT_IT button is shown.
    if (contentType != null && contentType.appsTitleResId != 0) {
      // Content types with an action get a positive button for it.
      b.setPositiveButton(
          contentType.appsTitleResId,
          new OpenContentClickListener(this, contentType));
    }

    AlertDialog dialog = b.create();
    // The same IME flag as in ErrorDialogFragment marks the window as not needing the input
    // method.
    dialog.getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    return dialog;
  }
}
