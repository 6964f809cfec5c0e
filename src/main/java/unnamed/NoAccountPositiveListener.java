package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.apps.docs.shareitem.UploadMenuActivity;

/**
 * The "OK" button of the no-account dialog: asks the system to add a Google account. Once one is
 * added the shared intent is handled again, which now finds the account; otherwise the upload menu
 * closes.
 */
public final class NoAccountPositiveListener
    implements DialogInterface.OnClickListener, SyncAccountTracker.AddAccountCallback {
  private UploadMenuActivity activity;

  public NoAccountPositiveListener(UploadMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.accountManager.addGoogleAccount("com.google", activity, this);
  }

  @Override
  public final void onSuccess() {
    activity.handleIntent(((Activity) activity).getIntent());
  }

  @Override
  public final void onError() {
    ((Activity) activity).finish();
  }

  @Override
  public final void onCancel() {
    ((Activity) activity).finish();
  }
}
