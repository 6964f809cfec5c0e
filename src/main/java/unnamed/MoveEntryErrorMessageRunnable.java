/*
 * Turns a non-movable check result into a localized message, shows it in the activity's popup
 * banner and closes the move dialog.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.apps.docs.action.MoveChecker;
import com.google.android.apps.docs.app.MoveEntryActivity;

public final class MoveEntryErrorMessageRunnable implements Runnable {

  private MoveEntryActivity activity;
  private MoveChecker.MoveCheckResult.Movable resultStatus;

  public MoveEntryErrorMessageRunnable(MoveEntryActivity activity,
                                       MoveChecker.MoveCheckResult.Movable resultStatus) {
    this.activity = activity;
    this.resultStatus = resultStatus;
  }

  @Override
  public void run() {
    MoveEntryActivity activity = this.activity;

    MoveChecker.MoveCheckResult.Movable result = resultStatus;
    String dialogMsg;
    // Branches on declaration position, so reordering the Movable constants changes which message
    // each result gets.
    switch (result.ordinal()) {
      // Position 0 is not an error result, so it fails fast instead of showing a message.
      case 0:
        throw new RuntimeException(String.format(
            "Expected an error result but got: %s", result));
      case 1:
        dialogMsg = activity.getString(2131887079);
        break;
      // The plural form is chosen by how many entries are being moved, for example one entry
      // versus three.
      case 2:
        dialogMsg = activity.getResources().getQuantityString(2131820579,
            activity.entrySpecs.size());
        break;
      case 3:
        dialogMsg = activity.getString(2131887080);
        break;
      case 4:
        // Throws if the entry of entrySpec cannot be found, since getFileName is called on the
        // result.
        dialogMsg = activity.getString(2131887081,
            activity.entryRepository.getEntryNew(activity.targetEntrySpec).getFileName());
        break;
      case 5:
        dialogMsg = activity.getResources().getQuantityString(2131820580,
            activity.entrySpecs.size());
        break;
      case 6:
        dialogMsg = activity.getString(2131887083);
        break;
      case 7:
        dialogMsg = activity.getString(2131887082);
        break;
      // Any other position leaves the message null: no banner is shown, but the dialog is still
      // dismissed.
      default:
        // Unknown result: nothing to show.
        Object[] logArgs = new Object[1];
        logArgs[0] = result;
        dialogMsg = null;
        break;
    }

    // Show the error message to the user.
    if (dialogMsg != null) {
      PopupController messageBar = this.activity.popupController;
      // A banner already visible with a different text is closed first; one with the same text is
      // left up.
      if (messageBar.presenter.isBannerVisible() && !TextUtils.equals(messageBar.title, dialogMsg)) {
        messageBar.dismiss(true);
      }
      if (dialogMsg == null) {
        throw new NullPointerException();
      }
      messageBar.title = dialogMsg;
      // The new title is applied by a refresh posted to the main handler 500 ms later.
      MainThreadUtils.mainHandler.postDelayed(new DeferredRefreshRunnable(messageBar, false), 500L);
    }
    this.activity.dialogHelper.dismissDialog();
  }
}
