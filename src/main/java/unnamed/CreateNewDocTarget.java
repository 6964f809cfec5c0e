/*
 * Builds the main proxy activity intent for an account, adding an extra that asks that activity to
 * show its create-new dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.app.MainProxyLogic;
import com.google.android.apps.docs.app.NewMainProxyActivity;

/**
 * Target that opens the main proxy activity with the create-new dialog.
 *
 */
final class CreateNewDocTarget extends WidgetAction {

  CreateNewDocTarget() {
    super(2131689816);
  }

  @Override
  public final Intent createIntent(Context context, AccountId accountId) {
    Intent intent = NewMainProxyActivity.createIntent(context, accountId);
    // Without this extra, the intent matches the one the plain main proxy target returns.
    intent.putExtra("dialogToShow", MainProxyLogic.DialogToShow.CREATE_NEW);
    return intent;
  }
}
