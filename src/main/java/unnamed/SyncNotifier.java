package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the observers of an account's sync status that it may have changed (content removed,
 * a sync queued), so lists showing that status reload it.
 */
@Singleton
public class SyncNotifier {

  private final Context context;

  @Inject
  public SyncNotifier(Context context) {
    this.context = context;
  }

  public void notifyAccount(AccountId accountId) {
    if (accountId == null) {
      throw new NullPointerException();
    }
    context.getContentResolver().notifyChange(DocListProvider.ContentUri.SYNC_STATUS.getUri(), null);
  }
}
