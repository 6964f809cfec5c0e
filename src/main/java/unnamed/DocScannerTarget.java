/*
 * Widget action that opens the document scanner activity for an account, and counts as enabled
 * only when that activity reports a camera is available.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.drive.capture.DocScannerActivity;

/**
 * A target for the {@link com.google.android.apps.docs.drive.capture.DocScannerActivity}.
 *
 */
final class DocScannerTarget extends WidgetAction {

  DocScannerTarget() {
    super(2131689817);
  }

  @Override
  public final Intent createIntent(Context context, AccountId accountId) {
    return DocScannerActivity.createIntent(context, accountId);
  }

  @Override
  public final boolean isEnabled(Context context) {
    return DocScannerActivity.isCameraAvailable(context);
  }
}
