package unnamed;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * The system's sync adapter for the app's accounts: each sync the system asks for is handed to the
 * app's {@link SyncAdapter}.
 */
public final class ContentSyncAdapter extends AbstractThreadedSyncAdapter {
  private final SyncAdapter syncAdapter;

  @Inject
  public ContentSyncAdapter(Context context, SyncAdapter syncAdapter) {
    super(context, true);
    if (syncAdapter == null) {
      throw new NullPointerException();
    }
    this.syncAdapter = syncAdapter;
  }

  @Override
  public void onPerformSync(Account account, Bundle extras, String authority,
      ContentProviderClient provider, SyncResult syncResult) {
    syncAdapter.onPerformSync(account, extras, authority, syncResult);
  }
}
