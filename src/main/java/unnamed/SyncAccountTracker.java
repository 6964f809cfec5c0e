/*
 * Keeps per-account sync state for the app and connects it to Android account and sync services.
 * In memory it holds the set of sync-enabled accounts and a per-account count of running syncs.
 * startSync and stopSync must be called in pairs, and both the first start and the final stop
 * notify observers of the sync-status URI. The selected account name is stored in shared
 * preferences and is checked against the enabled device accounts when read. Sync requests resolve
 * an AccountId to a device Account by name and go through ContentResolver.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncAccountTracker
{
  /**
   * Accounts marked by setSyncEnabled; the final stopSync for an account also removes it. This
   * class reads and writes it under the instance lock.
   */
  public Set<AccountId> enabledAccounts = new HashSet<>();
  /**
   * Number of outstanding startSync calls per account; an entry exists only while its count is at
   * least one, because stopSync removes it at zero.
   */
  public Map<AccountId, Integer> syncCounts = new HashMap<>();
  public Context appContext;

  @Inject
  public SyncAccountTracker(Context paramContext)
  {
    this.appContext = paramContext;
  }

  public void addGoogleAccount(String accountType, Activity paramActivity, SyncAccountTracker.AddAccountCallback paramAddAccountCallback)
  {
    // The result arrives asynchronously in AddAccountResultHandler; passing the activity lets the
    // account manager launch its own add-account screens.
    AccountManager.get(paramActivity).addAccount(accountType, null, null, null, paramActivity, new AddAccountResultHandler(this, paramAddAccountCallback), null);
  }

  public Account[] getAccounts()
  {
    return AccountsCentral.getEnabledAccounts(this.appContext);
  }

  public Account[] getGoogleAccounts()
  {
    return AccountsCentral.factory.newInstance(this.appContext).getGoogleAccounts();
  }

  /** Returns the account saved in preferences if it still exists on the device, otherwise null. */
  public AccountId getSavedAccount()
  {
    // Runs under the instance lock, which saveSelectedAccount also holds while writing the same
    // preference.
    synchronized (this)
    {
      // Mode 0 is Context.MODE_PRIVATE.
      Object savedName = this.appContext.getApplicationContext().getSharedPreferences("GoogleDriveSharedPreferences", 0).getString("AccountName", null);
      AccountId savedId;
      if (savedName == null)
        savedId = null;
      else
        savedId = new AccountId((String)savedName);
      AccountId validId = null;
      if (savedId != null)
      {
        Account[] arrayOfAccount = AccountsCentral.getEnabledAccounts(this.appContext);
        int i = arrayOfAccount.length;
        boolean found = false;
        // Names are compared exactly; a saved name no longer among the enabled accounts yields
        // null rather than a stale id.
        for (int j = 0; j < i; j++)
        {
          if (savedId.name.equals(arrayOfAccount[j].name))
          {
            found = true;
            break;
          }
        }
        if (found)
          validId = savedId;
      }
      return validId;
    }
  }

  public Account[] getWorkAccounts()
  {
    return AccountsCentral.factory.newInstance(this.appContext).getWorkAccounts();
  }

  public boolean isSyncEnabled(AccountId paramAccountId)
  {
    boolean bool;
    synchronized (this)
    {
      // Null ids are rejected explicitly instead of being looked up.
      if (paramAccountId == null)
        throw new NullPointerException();
      bool = this.enabledAccounts.contains(paramAccountId);
    }
    return bool;
  }

  public boolean isSyncing(AccountId paramAccountId)
  {
    boolean bool;
    synchronized (this)
    {
      Integer syncCount = this.syncCounts.get(paramAccountId);
      // A missing entry and a zero count both read as not syncing.
      bool = (syncCount != null) && (!syncCount.equals(Integer.valueOf(0)));
    }
    return bool;
  }

  public void requestSync(AccountId paramAccountId)
  {
    // The provider authority must be set before any sync request; otherwise the call fails fast.
    boolean hasAuthority = DocListProvider.authority != null;
    if (!hasAuthority)
      throw new IllegalStateException();
    requestSyncWithAuthority(paramAccountId, DocListProvider.authority);
  }

  public void requestSyncWithAuthority(AccountId paramAccountId, String syncAuthority)
  {
    // An id with no matching enabled device account is silently ignored.
    Account targetAccount = findAccount(paramAccountId);
    if (targetAccount == null)
    {
      Object[] arrayOfObject1 = new Object[1];
      arrayOfObject1[0] = paramAccountId;
      return;
    }
    // When no local sync is counted, any pending sync on the provider authority is cancelled
    // first. The cancel always uses DocListProvider.authority, even when syncAuthority names another
    // authority.
    if (!isSyncing(paramAccountId))
    {
      Object[] arrayOfObject2 = new Object[1];
      arrayOfObject2[0] = targetAccount;
      boolean hasAuthority = DocListProvider.authority != null;
      if (!hasAuthority)
        throw new IllegalStateException();
      ContentResolver.cancelSync(targetAccount, DocListProvider.authority);
    }
    // A new request is made only if none is already pending for the requested authority, so
    // repeated calls do not stack requests.
    if (!ContentResolver.isSyncPending(targetAccount, syncAuthority))
    {
      Bundle extras = new Bundle();
      // These keys are the standard ContentResolver extras for a manual, expedited sync.
      extras.putBoolean("force", true);
      extras.putBoolean("expedited", true);
      Object[] arrayOfObject3 = new Object[1];
      arrayOfObject3[0] = targetAccount;
      ContentResolver.requestSync(targetAccount, syncAuthority, extras);
    }
  }

  public void saveSelectedAccount(AccountId paramAccountId)
  {
    synchronized (this)
    {
      SharedPreferences localSharedPreferences = this.appContext.getApplicationContext().getSharedPreferences("GoogleDriveSharedPreferences", 0);
      String savedName = localSharedPreferences.getString("AccountName", null);
      AccountId savedId = null;
      if (savedName != null)
        savedId = new AccountId(savedName);
      boolean sameAccount;
      // Reference equality covers the case where both are null; otherwise equals decides. With
      // "acct1" saved and "acct1" passed, nothing is written.
      if (paramAccountId != savedId)
        sameAccount = (paramAccountId != null) && paramAccountId.equals(savedId);
      else
        sameAccount = true;
      // Only write when the selection actually changed
      if (!sameAccount)
      {
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putString("AccountName", paramAccountId.name);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        localEditor.apply();
      }
    }
  }

  public void setSyncEnabled(AccountId paramAccountId, boolean shouldEnable)
  {
    synchronized (this)
    {
      if (paramAccountId == null)
        throw new NullPointerException();
      if (shouldEnable)
        this.enabledAccounts.add(paramAccountId);
      else
        this.enabledAccounts.remove(paramAccountId);
    }
  }

  public void startSync(AccountId paramAccountId)
  {
    synchronized (this)
    {
      Integer syncCount = this.syncCounts.get(paramAccountId);
      // Only the first start, from no entry to a count of 1, notifies observers; nested starts
      // just increment.
      if (syncCount == null)
      {
        this.syncCounts.put(paramAccountId, Integer.valueOf(1));
        this.appContext.getContentResolver().notifyChange(DocListProvider.ContentUri.SYNC_STATUS.getUri(), null);
      }
      else
      {
        this.syncCounts.put(paramAccountId, Integer.valueOf(1 + syncCount.intValue()));
      }
    }
  }

  public void stopSync(AccountId paramAccountId)
  {
    synchronized (this)
    {
      Integer syncCount = this.syncCounts.get(paramAccountId);
      int isStarted = 0;
      // Stopping an account with no running sync is a call-order error and throws.
      if ((syncCount != null) && (syncCount.intValue() > 0))
        isStarted = 1;
      if (isStarted == 0)
        throw new IllegalStateException(String.valueOf("Sync not started?"));
      Integer newCount = Integer.valueOf(-1 + syncCount.intValue());
      // Going from 2 to 1 only updates the map; going from 1 to 0 removes the entry, clears the
      // enabled flag and notifies observers.
      if (newCount.intValue() == 0)
      {
        this.syncCounts.remove(paramAccountId);
        // setSyncEnabled re-enters the same monitor, which Java allows for the thread that already
        // holds it.
        if (this.enabledAccounts.contains(paramAccountId))
          setSyncEnabled(paramAccountId, false);
        this.appContext.getContentResolver().notifyChange(DocListProvider.ContentUri.SYNC_STATUS.getUri(), null);
      }
      else
      {
        this.syncCounts.put(paramAccountId, newCount);
      }
    }
  }

  public Account findAccount(AccountId paramAccountId)
  {
    // Linear scan by exact name over the enabled accounts; the first match wins.
    Account[] arrayOfAccount = AccountsCentral.getEnabledAccounts(this.appContext);
    int i = arrayOfAccount.length;
    for (int j = 0; j < i; j++)
    {
      Account localAccount = arrayOfAccount[j];
      if (paramAccountId.name.equals(localAccount.name))
        return localAccount;
    }
    return null;
  }

  public Account getDefaultAccount()
  {
    Account[] arrayOfAccount = AccountsCentral.getEnabledAccounts(this.appContext);
    // Unlike getSavedAccount, this throws instead of returning null when no account exists.
    if (arrayOfAccount.length == 0)
      throw new NoSuchElementException("No account registered on this device");
    String savedName = this.appContext.getApplicationContext().getSharedPreferences("GoogleDriveSharedPreferences", 0).getString("AccountName", null);
    AccountId savedId;
    if (savedName == null)
      savedId = null;
    else
      savedId = new AccountId(savedName);
    if (savedId != null)
    {
      int i = arrayOfAccount.length;
      for (int j = 0; j < i; j++)
      {
        Account matchingAccount = arrayOfAccount[j];
        if (savedId.name.equals(matchingAccount.name))
          return matchingAccount;
      }
      Object[] arrayOfObject1 = new Object[1];
      arrayOfObject1[0] = savedId;
      if (5 >= LogConfig.level)
        Log.w("AccountAccessorImpl", String.format(Locale.US, "Current account saved in prefs (%s) does not exist.", arrayOfObject1));
      // A saved name that matches no enabled account falls back to the first account after a
      // warning; 5 is Log.WARN.
      return arrayOfAccount[0];
    }
    // With no saved name, the first enabled account is used without logging.
    Account firstAccount = arrayOfAccount[0];
    return firstAccount;
  }

  /**
   * Outcome callbacks for addGoogleAccount; AddAccountResultHandler calls onSuccess only when the
   * result names an account.
   */
  public static abstract interface AddAccountCallback
  {
    public abstract void onCancel();

    public abstract void onError();

    public abstract void onSuccess();
  }
}
