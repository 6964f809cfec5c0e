/*
 * Runs one cross-app pin-state sync pass on the syncer's executor thread. It finds other installed
 * apps whose receivers handle the pin-state broadcast, maps each to a content provider authority,
 * and for each authority queries rows changed since a time saved in default shared preferences.
 * Each row goes through CrossAppStateSyncer.syncRow, and the newest returned time, capped at the
 * pass's start time, becomes the new saved time. Failures are handled per authority, so one
 * failing provider does not stop the others unless the rethrow feature is enabled.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.statesyncer.ContentUri;
import com.google.android.libraries.docs.time.Clocks;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class CrossAppStateSyncTask implements Runnable {
  private CrossAppStateSyncer syncer;
  private Context context;

  public CrossAppStateSyncTask(CrossAppStateSyncer syncer, Context context) {
    this.syncer = syncer;
    this.context = context;
  }

  @Override
  public final void run() {
    CrossAppStateSyncer crossAppStateSyncer = this.syncer;
    Context context = this.context;
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    // Read once per pass; row times later than this are capped to it, so a clock that runs ahead
    // in another app cannot push the saved time past now.
    long now = Clocks.WALL.read();
    // Collects the provider authorities of other apps that listen for pin state changes.
    PackageInstallChecker packageResolver = crossAppStateSyncer.contextHolder;
    List<ResolveInfo> receivers = packageResolver.context.getPackageManager()
        .queryBroadcastReceivers(new Intent("com.google.android.apps.docs.statesyncer.DOCUMENT_PIN_STATE_CHANGED"), 544);
    List authorities;
    if (receivers.isEmpty()) {
      authorities = Collections.emptyList();
    } else {
      String ownPackageName = packageResolver.context.getPackageName();
      ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
      for (ResolveInfo info : receivers) {
        String packageName = info.activityInfo.packageName;
        // This app's own package is skipped, and packages for which no provider authority is found
        // (null) are dropped.
        if (!ownPackageName.equals(packageName)) {
          String providerAuthority = packageResolver.getProviderAuthority(packageName);
          if (providerAuthority != null) {
            builder.add(providerAuthority);
          }
        }
      }
      // Finishes the builder by hand: an empty result becomes the shared empty list, otherwise a
      // list over the builder's array and size.
      builder.forceCopy = true;
      Object[] contents = builder.contents;
      int size = builder.size;
      if (size == 0) {
        authorities = RegularImmutableList.EMPTY;
      } else {
        authorities = new RegularImmutableList<>(contents, size);
      }
    }
    for (String authority : (List<String>) authorities) {
      String keyPrefix = String.valueOf("CROSS_APP_SYNC_LAST_QUERY_TIME_");
      String keySuffix = String.valueOf(authority);
      String lastQueryTimeKey = keySuffix.length() != 0 ? keyPrefix.concat(keySuffix) : new String(keyPrefix);
      // The default of -1 means this authority was never queried; because the comparisons below
      // are strict, a first pass selects every row whose time is 0 or more.
      long lastQueryTime = defaultSharedPreferences.getLong(lastQueryTimeKey, -1);
      Cursor cursor = null;
      try {
        int providerVersion = CrossAppStateSyncer.queryProviderVersion(context, authority);
        SqlWhereClause whereClause = null;
        // A provider that reports no version (0) gets no selection and returns all of its rows; a
        // versioned provider gets only rows whose offline-content or pinned-state time is after
        // the saved time, plus rows matching EntryTable.pinnedClause(), joined with OR.
        if (providerVersion > 0) {
          VersionedField offlineUpdateField = EntryTable.Field.LAST_OFFLINE_CONTENT_UPDATE_TIME.get();
          offlineUpdateField.checkPresent();
          String offlineUpdateColumn = offlineUpdateField.definition.name;
          SqlWhereClause offlineUpdateClause = new SqlWhereClause(new StringBuilder(23
              + String.valueOf(offlineUpdateColumn).length()).append(offlineUpdateColumn).append(" > ").append(lastQueryTime)
              .toString(), (String) null);
          VersionedField pinnedChangeField = EntryTable.Field.LAST_PINNED_STATE_CHANGE_TIME.get();
          pinnedChangeField.checkPresent();
          String pinnedChangeColumn = pinnedChangeField.definition.name;
          SqlWhereClause pinnedChangeClause = new SqlWhereClause(new StringBuilder(23
              + String.valueOf(pinnedChangeColumn).length()).append(pinnedChangeColumn).append(" > ").append(lastQueryTime)
              .toString(), (String) null);
          whereClause = SqlWhereClause.Join.OR.join(offlineUpdateClause, pinnedChangeClause, EntryTable.pinnedClause());
        }
        String selection = whereClause == null ? null : whereClause.expression;
        Uri buildUri = ContentUri.PINNED_STATE.buildUri(authority);
        ContentResolver contentResolver = context.getContentResolver();
        cursor = contentResolver.query(buildUri, null, selection, null, null);
        // A null cursor skips this authority; the finally block still runs and finds nothing to
        // close.
        if (cursor == null) {
          continue;
        }
        // Rebuilt for every authority; syncRow ignores rows whose account is not in this set.
        Set<AccountId> enabledAccounts = new HashSet<>();
        for (Account account : AccountsCentral.getEnabledAccounts(context)) {
          enabledAccounts.add(account.name == null ? null : new AccountId(account.name));
        }
        long newestUpdateTime = 0;
        while (cursor.moveToNext()) {
          Long rowTime = crossAppStateSyncer.syncRow(cursor, enabledAccounts, providerVersion);
          if (rowTime == null) {
            if (5 >= LogConfig.level) {
              Log.w("CrossAppStateSyncer", String.format(Locale.US, "Could not process entry, skipping."));
            }
          } else {
            // Example: with now at 2000, rows returning 1500 and 62000 give newestUpdateTime 2000,
            // since 62000 is capped to 2000. Rows that return null do not move it.
            newestUpdateTime = Math.max(newestUpdateTime, Math.min(rowTime.longValue(), now));
          }
        }
        // Stays 0 when no row produced a time, so the saved time is kept; apply() writes the
        // preference asynchronously.
        if (newestUpdateTime != 0) {
          SharedPreferences.Editor editor = defaultSharedPreferences.edit();
          editor.putLong(lastQueryTimeKey, newestUpdateTime);
          editor.apply();
        }
      } catch (SecurityException e) {
        if (6 >= LogConfig.level) {
          Log.e("CrossAppStateSyncer", String.format(Locale.US, "Permission denied for provider %s", authority), e);
        }
        crossAppStateSyncer.errorReporter.sendEvent("CrossAppStateSyncer SecurityException");
      } catch (RuntimeException e) {
        crossAppStateSyncer.errorReporter.sendEvent(new StringBuilder(String.valueOf("CrossAppStateSyncer ").length() + String.valueOf(e).length()).append("CrossAppStateSyncer ").append(e).toString());
        // With this feature enabled the exception escapes run() and the remaining authorities are
        // skipped; the finally block still closes the cursor first.
        if (crossAppStateSyncer.featureChecker.isEnabled(CommonFeature.CROSS_APP_STATE_PROVIDER_THROW_EXCEPTIONS)) {
          throw e;
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
  }
}
