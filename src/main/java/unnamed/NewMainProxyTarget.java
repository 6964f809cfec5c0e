/*
 * Widget action whose intent is exactly the main proxy activity's own intent for the given
 * account, with nothing added.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.app.NewMainProxyActivity;

final class NewMainProxyTarget extends WidgetAction {

  NewMainProxyTarget() {
    super(2131689819);
  }

  @Override
  public final Intent createIntent(Context context, AccountId accountId) {
    return NewMainProxyActivity.createIntent(context, accountId);
  }
}
