package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Creates an Intent for viewing a given URL and the associated data.
 */
public class ViewUrlIntentFactory {
  private Class<? extends Activity> activityClass;

  public ViewUrlIntentFactory(Class<? extends Activity> activityClass) {
    this.activityClass = (Class<? extends Activity>) activityClass;
  }

  /**
   * Creates an Intent for viewing a given URL and the associated data.
   *
   * @param context activity context for which the new intent is created
   * @param uri the URL to be included in the new intent
   * @param accountId the account that the new intent should reference
   * @param entry the {@link EntryFields} that the new intent should reference, or null
   * @param isExternal whether the request came from an external app
   * @return the view Intent
   */
  public Intent createIntent(Context context, Uri uri, AccountId accountId, EntryFields entry,
      boolean isExternal) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(uri);
    intent.setClass(context, activityClass);
    // The URI is sent twice, as the intent data and as a string extra under "uri".
    intent.putExtra("uri", uri.toString());
    // accountId must not be null, or this dereference throws.
    intent.putExtra("accountName", accountId.name);
    intent.putExtra("requestCameFromExternalApp", isExternal);
    // A null entry stores a null spec extra rather than omitting the key.
    intent.putExtra("entrySpec.v2", entry != null ? entry.getEntrySpec() : null);
    return intent;
  }
}
