/*
 * Prepares downloads off the main thread and then launches the download activity. doInBackground
 * checks that all entries share one non-null account id, looks up the account and its auth headers
 * through the helper, and builds specs unless the headers are empty. onPostExecute packs the
 * account sql id, the entry count, the specs and a copy of the headers into an explicit intent.
 * accountInfo and authHeaders are set in doInBackground and read in onPostExecute, so the two must
 * run in that order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.apps.docs.download.DownloadSpec;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An async task for downloading multiple entries. It creates a
 * {@link DownloadSpec} for each {@link EntryFields} object and then starts the
 * downloads by passing the specs to EnqueueDownloadsActivity in an intent.
 */
public final class EnqueueDownloadsTask extends AsyncTask<Void, Void, List<DownloadSpec>> {

  private EntryDownloadHelper helper;
  /**
   * Holds EntryFields items, which are cast as they are read.
   */
  private ImmutableList entries;
  private String subdirectory;
  private AccountRef accountInfo;
  private Map<String, String> authHeaders;
  
  public EnqueueDownloadsTask(EntryDownloadHelper helper, 
      ImmutableList jsonFactory, String initParams) {
    super();
    this.helper = helper;
    entries = jsonFactory;
    subdirectory = initParams;
  }

  @Override
  protected final List<DownloadSpec> doInBackground(Void... params) {
    EntryDatabase accountToAid = helper.account;
    ImmutableList localEntries = entries;
    if (localEntries == null) {
      throw new NullPointerException();
    }
    AccountId localaid = null;
    int size = localEntries.size();
    int i = 0;
    while (i < size) {
      EntryFields localEntryFields = (EntryFields) localEntries.get(i);
      i++;
      // The first entry fixes the account id, which must be non-null; every later entry must match
      // it, or IllegalArgumentException is thrown.
      if (localaid == null) {
        localaid = localEntryFields.getEntryAccountId();
        if (localaid == null) {
          throw new IllegalArgumentException("Null account ID");
        }
      } else {
        AccountId aid = localEntryFields.getEntryAccountId();
        boolean flag = false;
        // Either reference identity or equals counts as a match.
        if (aid == localaid || (localaid != null) && localaid.equals(aid)) {
          flag = true;
        }
        if (!flag) {
          throw new IllegalArgumentException("Entries have mismatching account IDs");
        }
      }
    }

    accountInfo = accountToAid.getEntryByResource(localaid);
    authHeaders = helper.getAuthHeaders(accountInfo.accountId);
    // getAuthHeaders returns an empty map when no token can be fetched, and then no specs are
    // built.
    if (authHeaders.isEmpty()) {
      return Collections.<DownloadSpec>emptyList();
    } else {
      return helper.createDownloadSpecs(entries, subdirectory);
    }
  }

  @Override
  protected final void onPostExecute(List<DownloadSpec> specs) {
    EntryDownloadHelper localHelper = helper;
    Context localContext = localHelper.context;
    long l = accountInfo.sqlId;
    // This counts entries, not specs, so it exceeds the spec count when createDownloadSpecs skips
    // entries.
    int i = entries.size();
    Map headers = authHeaders;
  
    if(localContext == null) {
      throw new NullPointerException();
    }

    if(specs == null) {
      throw new NullPointerException();
    }
    
    if(headers == null) {
      throw new NullPointerException();
    }
    // The specs and headers are copied into an ArrayList and a HashMap to fit the intent extra
    // types.
    Intent intent = (new Intent())
      .setClassName(localContext, "com.google.android.apps.docs.download.EnqueueDownloadsActivity")
      .putExtra("com.google.android.apps.docs.download.EXTRA_ACCOUNT_SQL_ID", l)
      .putExtra("com.google.android.apps.docs.download.EXTRA_NUM_REQUESTS", i)
      .putParcelableArrayListExtra("com.google.android.apps.docs.download.EXTRA_DOWNLOAD_SPECS", Lists.newArrayList(specs))
      .putExtra("com.google.android.apps.docs.download.EXTRA_AUTH_HEADER", new HashMap(headers));
    helper.context.startActivity(intent);
  }
}
