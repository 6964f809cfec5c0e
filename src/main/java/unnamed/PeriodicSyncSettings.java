package unnamed;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

import java.util.concurrent.TimeUnit;

/**
 * Turns the periodic metadata sync of an account on or off. AccountSyncRunnable turns it on when
 * the account syncs automatically and the app was started recently, and off after a long time
 * without a start; requested syncs (the app's own start) still run while it is off, and turn it
 * back on.
 */
public final class PeriodicSyncSettings {
  /** The period of the automatic sync (GUESS: the app's value is not in the first commit). */
  static final long SYNC_PERIOD_SECONDS = TimeUnit.HOURS.toSeconds(1);

  private PeriodicSyncSettings() {
  }

  public static void setSyncEnabled(Context context, Account account, boolean enabled) {
    String authority = DocListProvider.authority;
    if (authority == null) {
      return;
    }
    if (enabled) {
      ContentResolver.addPeriodicSync(account, authority, new Bundle(), SYNC_PERIOD_SECONDS);
    } else {
      ContentResolver.removePeriodicSync(account, authority, new Bundle());
    }
  }
}
