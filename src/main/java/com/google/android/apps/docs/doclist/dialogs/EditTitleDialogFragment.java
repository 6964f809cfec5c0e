/*
 * Dialog for editing a document title. onCreate reads the current title, the dialog title and the
 * auto-correct flag from the arguments. onCreateDialog inflates the edit field, optionally adds
 * auto-correct, and wires up the OK and Cancel buttons along with the focus, editor-action, text
 * and show listeners. The typed text is copied into currentTitle on pause and written back on
 * resume, so it survives a pause. Cancelling notifies the injected listener when one is present.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.dialogs.DialogUtility;
import com.google.bionics.scanner.docscanner.R;

import javax.inject.Inject;

import unnamed.EditTitleCancelClickListener;
import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.DialogEditorActionListener;
import unnamed.DialogFragmentInjector;
import unnamed.DialogTextWatcher;
import unnamed.EditTitleConfirmListener;
import unnamed.EditTitleShowListener;
import unnamed.HostActivity;
import unnamed.SoftInputFocusListener;

/**
 * Display edit title dialog. Results go to the injected {@link Listener}.
 */
public class EditTitleDialogFragment extends BaseDialogFragment {

  public interface Listener {

    void onCancelled();

    void onTitleConfirmed(String newTitle);
  }

  @Inject
  public Listener listener;

  private String currentTitle;
  public String dialogTitle;
  private boolean autoCorrect;
  public EditText titleEditText;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    HostActivity activity;
    if (((Fragment) this).mHost == null) {
      activity = null;
    } else {
      activity = (HostActivity) ((Fragment) this).mHost.activity;
    }
    ContextThemeWrapper contextThemeWrapper =
        new ContextThemeWrapper(activity, 2131951818);
    View dialogView =
        LayoutInflater.from(contextThemeWrapper).inflate(2130968777, null);
    titleEditText = (EditText) dialogView.findViewById(R.id.doc_title_edit_text);
    titleEditText.setText(currentTitle);
    if (autoCorrect) {
      int oldInputType = titleEditText.getInputType();
      // ORing in the flag keeps every existing input type bit and adds only auto-correct.
      int newInputType = oldInputType | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
      titleEditText.setInputType(newInputType);
    }
    DialogBuilder builder = new DialogBuilder(contextThemeWrapper);

    builder.setTitle(dialogTitle);
    builder.setView(dialogView);
    builder.setCancelable(true);
    builder.setPositiveButton(
        android.R.string.ok, new EditTitleConfirmListener(this, dialogView));
    builder.setNegativeButton(
        android.R.string.cancel, new EditTitleCancelClickListener());
    builder.setOnKeyListener(DialogUtility.SearchIgnoringOnKeyListener.INSTANCE);

    AlertDialog alertDialog = builder.create();
    // These listeners take the built AlertDialog, so they can only be attached after create().
    titleEditText.setOnFocusChangeListener(new SoftInputFocusListener(alertDialog));
    titleEditText.setOnEditorActionListener(new DialogEditorActionListener(alertDialog));
    titleEditText.addTextChangedListener(new DialogTextWatcher(alertDialog));
    builder.onShowListener =
        new EditTitleShowListener(this, contextThemeWrapper, alertDialog);
    return alertDialog;
  }

  @Override
  protected final void inject(Activity activity) {
    DialogFragmentInjector injector =
        ComponentUtils.getComponent(DialogFragmentInjector.class, activity);
    injector.inject(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Arguments must be set before onCreate; missing keys give null titles and false for
    // auto-correct.
    currentTitle = args.getString("currentDocumentTitle");
    dialogTitle = args.getString("dialogTitle");
    autoCorrect = args.getBoolean("autoCorrect");
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Restore the title kept in p().
    titleEditText.setText(currentTitle);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // The injected listener may be null, and in that case only the base class handles the cancel.
    if (listener != null) {
      listener.onCancelled();
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Keep the typed title so that o() can restore it.
    currentTitle = titleEditText.getText().toString();
  }
}
