/*
 * Abstract dialog fragment that asks for a document password and leaves checking it to subclasses
 * through onSubmit. onCreateDialog builds the dialog and routes a key listener, the keyboard
 * action and the OK button to onSubmit; onStart then loads the colors, tints the field and raises
 * the keyboard. A subclass calls showError after a failed attempt, which sets errorShown;
 * PasswordTextWatcher clears that state on the next edit. showError uses errorColor, which is
 * loaded in onStart, so it must run after the dialog has started.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public abstract class PasswordPrompt extends DialogFragment {
  public int defaultTextColor;
  private int errorColor;
  public boolean errorShown;
  public boolean finishOnCancel;
  public int defaultTintColor;

  public final void showError() {
    errorShown = true;

    EditText passwordText = (EditText) getDialog().findViewById(R.id.password_text);
    // Selecting the wrong password lets the next typing replace it whole.
    passwordText.selectAll();
    // Newer versions swap to the darker background before tinting; KitKat and older only tint the
    // existing one.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
      applyBackground(passwordText, false);
    }
    passwordText.getBackground().setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP);

    TextView passwordHint = (TextView) getDialog().findViewById(R.id.password_hint);
    passwordHint.setText(R.string.password_hint_incorrect);
    passwordHint.setTextColor(errorColor);
    Context context = getActivity();
    View view = getDialog().getCurrentFocus();
    String format = context.getString(R.string.accessibility_error_announce);
    AccessibilityHelper.announce(context, view, format);

    getDialog().findViewById(R.id.password_error_icon).setVisibility(View.VISIBLE);
  }

  public abstract void onSubmit(EditText passwordText);

  /**
   * normal=false uses the darker error drawable; normal=true copies the default background of a
   * fresh EditText, the theme's standard look.
   */
  final void applyBackground(EditText passwordText, boolean normal) {
    Drawable backgroundDrawable;
    if (!normal) {
      backgroundDrawable = getResources().getDrawable(R.drawable.edit_text_bg_darker);
      passwordText.setBackground(backgroundDrawable);
    } else {
      Activity activity = getActivity();
      EditText defaultEditText = new EditText(activity);
      backgroundDrawable = defaultEditText.getBackground();
      passwordText.setBackground(backgroundDrawable);
    }
  }

  /**
   * finishOnCancel decides whether cancelling closes the whole activity or only this dialog.
   */
  public void onCancel(DialogInterface dialog) {
    if (finishOnCancel) {
      getActivity().finish();
    } else {
      dismiss();
    }
  }

  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    Activity activity = getActivity();
    LayoutInflater layoutInflater = activity.getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.password_prompt_dialog, null);
    // Null button listeners: DialogShowListener attaches handlers after show, and listeners set
    // directly on the buttons do not auto-dismiss the dialog, so it stays open for a retry.
    builder.setTitle(R.string.action_open_password)
        .setIcon(R.drawable.ic_doc_lock)
        .setView(view)
        .setPositiveButton(R.string.menu_continue, null)
        .setNegativeButton(R.string.menu_cancel, null);

    AlertDialog dialog = builder.create();

    EditText passwordText = (EditText) view.findViewById(R.id.password_text);

    // Shows a Done action and keeps the keyboard from taking over the screen with its extract
    // editor.
    int value = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
    passwordText.setImeOptions(value);

    Resources resources = getResources();
    String continueString = resources.getString(R.string.menu_continue);
    // 6 equals IME_ACTION_DONE, labelling that action Continue; ImeActionListener checks for the
    // same id.
    value = 6;
    passwordText.setImeActionLabel(continueString, value);

    PasswordEnterKeyListener keyListener = new PasswordEnterKeyListener(this, passwordText);
    passwordText.setOnKeyListener(keyListener);

    ImeActionListener imeActionListener = new ImeActionListener(this, passwordText);
    passwordText.setOnEditorActionListener(imeActionListener);

    DialogShowListener dialogShowListener = new DialogShowListener(this, dialog, passwordText);
    dialog.setOnShowListener(dialogShowListener);

    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Colors are read here and kept in fields because showError and PasswordTextWatcher reuse
    // them.
    Resources resources = getResources();
    int color = R.color.password_text;
    int value = resources.getColor(color);
    defaultTextColor = value;

    Resources resources1 = getResources();
    int color1 = R.color.password_hint_incorrect;
    int value1 = resources1.getColor(color1);
    errorColor = value1;

    Resources resources2 = getResources();
    int color2 = R.color.password_line;
    int value2 = resources2.getColor(color2);
    defaultTintColor = value2;

    Dialog dialog = getDialog();
    int viewId = R.id.password_text;
    EditText passwordText = (EditText) dialog.findViewById(viewId);

    Drawable background2 = passwordText.getBackground();
    PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_ATOP;
    background2.setColorFilter(defaultTintColor, mode2);

    // On KitKat and older, the platform dialog's title divider is looked up by name and hidden
    // when found.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      String actionBarIdString = "titleDivider";
      String actionBarIdType = "id";
      String actionBarIdPackage = "android";
      Resources actionBarResources = getResources();
      int actionBarId = actionBarResources.getIdentifier(actionBarIdString, actionBarIdType,
          actionBarIdPackage);
      Dialog actionBarDialog = getDialog();
      int actionBarDialogId = actionBarId;
      View actionBarDivider = actionBarDialog.findViewById(actionBarDialogId);
      if (actionBarDivider != null) {
        int visibility2 = View.GONE;
        actionBarDivider.setVisibility(visibility2);
      }
    }

    boolean requestFocusResult = passwordText.requestFocus();
    if (requestFocusResult) {
      Activity activity = getActivity();
      String serviceNameString = "input_method";
      Object serviceNameObject = activity.getSystemService(serviceNameString);
      InputMethodManager inputMethodManager = (InputMethodManager) serviceNameObject;
      // 1 is SHOW_IMPLICIT; the keyboard is requested only if focus was taken.
      int showFlag = 1;
      inputMethodManager.showSoftInput(passwordText, showFlag);
    }
  }
}
