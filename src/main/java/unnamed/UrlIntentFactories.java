/*
 * Groups URL intent factories. FilterIntentFactory builds the inherited intent targeting
 * NewMainProxyActivity and adds its DriveEntriesFilter as the "mainFilter" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

public final class UrlIntentFactories {
  static final class FilterIntentFactory extends ViewUrlIntentFactory {
    private DriveEntriesFilter filter;

    public FilterIntentFactory(DriveEntriesFilter filter) {
      super(NewMainProxyActivity.class);
      // A null filter is rejected at construction, so every intent this factory makes carries a
      // non-null filter.
      if (filter == null) {
        throw new NullPointerException();
      }
      this.filter = filter;
    }

    @Override
    public final Intent createIntent(Context context, Uri uri, AccountId account, EntryFields entry, boolean requestCameFromExternalApp) {
      Intent intent = super.createIntent(context, uri, account, entry, requestCameFromExternalApp);
      intent.putExtra("mainFilter", this.filter);
      return intent;
    }
  }
}
