/*
 * Finds the header and progress views in the shown dialog and stores them on the fragment. The
 * same ClickHandler goes to all three button listeners. It then restores the saved state, or
 * focuses the recipient field on a fresh open, and finally refreshes the send button.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;
import com.google.android.apps.docs.sharing.option.SharingOptionView;

/**
 * Wires the add-collaborator dialog once it shows: the header's cancel, overflow and send buttons
 * (sharing one debounce window), the progress views, the recipient field with the prefilled
 * addresses, and the state saved before a recreation (message text, notification and advanced
 * toggles, focus, an open role popup).
 */
public final class DialogButtonListener implements DialogInterface.OnShowListener {
  private AddCollaboratorTextDialogFragment fragment;
  private String defaultText;
  private Bundle savedInstanceState;

  public DialogButtonListener(AddCollaboratorTextDialogFragment fragment, String defaultText,
      Bundle savedInstanceState) {
    this.fragment = fragment;
    this.defaultText = defaultText;
    this.savedInstanceState = savedInstanceState;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    AddCollaboratorTextDialogFragment fragment = this.fragment;
    // With no dialog nothing is wired, not even the text watcher.
    if (fragment.dialog == null) {
      return;
    }
    // Shared by the cancel, overflow and send listeners so that their clicks are debounced
    // together.
    ClickHandler clickHandler = new ClickHandler();
    fragment.cancelButton = fragment.dialog.findViewById(2131689748);
    fragment.cancelButton.setOnClickListener(
        new CollaboratorCancelClickListener(fragment, clickHandler));
    fragment.dialog.findViewById(2131689797).setOnClickListener(
        new OverflowSheetClickListener(fragment, clickHandler));
    fragment.sendButton = fragment.dialog.findViewById(2131689798);
    fragment.sendButton.setOnClickListener(new RecipientSendClickListener(fragment, clickHandler));
    fragment.progressContainer = fragment.dialog.findViewById(2131689793);
    fragment.progressBar = (ProgressBar) fragment.dialog.findViewById(2131689794);

    // The prefill is set before the fragment is added as a text watcher, so the fragment is not
    // told of it; updateSendButton at the end accounts for it.
    if (defaultText != null) {
      fragment.recipientInput.setText(defaultText);
    }
    fragment.recipientInput.addTextChangedListener(fragment);

    Bundle state = savedInstanceState;
    // A null bundle means the dialog is opening for the first time.
    if (state != null) {
      // A missing key gives null or false, so a partly filled bundle falls back to defaults.
      fragment.storedMessageText = state.getString("messageViewStoredText");
      fragment.setSkipSendingNotifications(state.getBoolean("isSkipSendingNotifications"));
      fragment.setAdvancedMode(state.getBoolean("isAdvancedMode"));
      if (state.getBoolean("focusMessageView")) {
        fragment.messageInput.requestFocus();
      } else {
        fragment.recipientInput.requestFocus();
      }
      if (state.getBoolean("showSharingOptions")) {
        ((SharingOptionView) fragment.dialog.findViewById(2131689812)).showPopup();
      }
    } else {
      fragment.recipientInput.requestFocus();
    }
    // Runs last so the send button reflects the prefilled text and the restored toggles.
    fragment.updateSendButton();
  }
}
