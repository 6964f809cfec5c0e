package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.MainProxyLogic.DialogToShow;

/**
 * Builds the intents that open the app's screens.
 */
public final class IntentFactory {

  private IntentFactory() {}

  /**
   * Opens the document list of the account, on top of the task's existing list (which is brought
   * forward rather than stacked), with the filter (null for the default list) and the dialog to
   * show over it.
   */
  public static Intent createDocListIntent(Context context, AccountId accountId,
      EntriesFilter filter, DialogToShow dialogToShow) {
    if (accountId == null) {
      throw new NullPointerException();
    }
    Intent intent = new Intent(context, DocListActivity.class);
    // FLAG_ACTIVITY_CLEAR_TOP, as the launcher sets when it opens the list itself.
    intent.setFlags(67108864);
    intent.putExtra("accountName", accountId.name);
    if (filter != null) {
      intent.putExtra("mainFilter", filter);
    }
    intent.putExtra("dialogToShow", dialogToShow);
    return intent;
  }
}
