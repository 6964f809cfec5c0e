/*
 * Resolves flag values from layered SharedPreferences: an override file, an application file, and
 * one file per account that a cache loads on demand. resolveValue parses each layer's string with
 * the flag's parser and then chooses between the account value and the application value. That
 * choice depends on a priority, which loadPriority reads from the application file. getAllValues
 * repeats the resolution for each account the supplier returns. dumpFlagsForAccount and
 * getFlagStates merge every layer into per-key summaries relative to one account.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.apps.docs.flags.ClientFlagImpl$AccountFlagPriority;
import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

public final class FlagStore {
  private Supplier<List<AccountId>> accountsProvider;
  /**
   * Backed by a WeakHashMap, so a listener that nothing else references can be collected and then
   * drops out of the set.
   */
  public Set<FlagsListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
  /**
   * loadPriority replaces this from the application preferences. DISABLED keeps account values out
   * entirely, and LOW ranks them below application values.
   */
  private ClientFlagImpl$AccountFlagPriority accountPriority = ClientFlagImpl$AccountFlagPriority.DEFAULT_PRIORITY;
  public boolean overridesEnabled = true;
  /**
   * Per-account preference files, created on first request by AccountPrefsFactory and then kept by
   * the cache.
   */
  public LoadingCache<AccountId, SharedPreferences> accountPrefs;
  public SharedPreferences applicationPrefs;
  public SharedPreferences overridePrefs;

  public FlagStore(Context context) {
    this(new FlagPrefsContextHolder(context), new AccountsCache(context));
  }
  private FlagStore(FlagPrefsContextHolder contextHolder, Supplier<List<AccountId>> googleAccountsProvider) {
    // Mode 0 is Context.MODE_PRIVATE. Both files are opened once and kept for the store's
    // lifetime.
    this.applicationPrefs = contextHolder.context.getSharedPreferences("flags-application", 0);
    this.overridePrefs = contextHolder.context.getSharedPreferences("flags-overrides", 0);
    CacheBuilder newBuilder = new CacheBuilder();
    AccountPrefsFactory accountPrefsFactory = new AccountPrefsFactory(contextHolder);
    newBuilder.checkWeightWithWeigher();
    this.accountPrefs = new LocalCache.LocalLoadingCache(newBuilder, accountPrefsFactory);
    this.accountsProvider = googleAccountsProvider;
    // Must run after applicationPrefs is assigned, because loadPriority reads the priority label
    // from it.
    loadPriority();
  }

  /**
   * Copies all entries of the given preferences into the given map.
   */
  private static void copyPrefs(SharedPreferences sharedPreferences, Multimap<String, String> builder) {
    // Every key and value is cast to String, so these preference files must hold only string
    // entries; any other type throws ClassCastException here.
    for (Map.Entry entry : sharedPreferences.getAll().entrySet()) {
      builder.put((String) entry.getKey(), (String) entry.getValue());
    }
  }

  /**
   * Writes the first value stored under key into record as outputKey. A missing key adds nothing,
   * and a JSONException is dropped.
   */
  private static void putFirstValue(JSONObject record, String outputKey,
      Multimap<String, String> accountMap, String key) {
    Collection collection = accountMap.get(key);
    String value = (String) (collection.isEmpty() ? null : collection.iterator().next());
    if (value != null) {
      try {
        record.put(outputKey, value);
      } catch (JSONException ignored) {
      }
    }
  }

  /**
   * Returns a Bundle that maps every key found in any layer to a JSON string such as
   * {"override":"1","application":"2","currentAccount":"3","otherAccounts":["4","5"]}. Layers that
   * lack the key are left out of its record.
   */
  public final Bundle dumpFlagsForAccount(AccountId accountId) {
    Multimap currentAccountPrefs = new ArrayListMultimap();
    Multimap accountsPrefs = new ArrayListMultimap();
    Multimap applicationPrefs = new ArrayListMultimap();
    Multimap overridePrefs = new ArrayListMultimap();
    copyPrefs(this.applicationPrefs, applicationPrefs);
    copyPrefs(this.overridePrefs, overridePrefs);
    Iterator accounts = this.accountsProvider.get().iterator();
    while (accounts.hasNext()) {
      AccountId account = (AccountId) accounts.next();
      // Preferences of the requested account go to currentAccountPrefs. Those of all other
      // accounts go into one shared multimap, so otherAccounts lists their values without saying
      // which account each came from.
      Multimap target = (!account.equals(accountId)) ? accountsPrefs : currentAccountPrefs;
      copyPrefs(this.accountPrefs.getUnchecked(account), target);
    }
    // The set removes duplicates, so a key present in several layers still yields one Bundle
    // entry.
    ImmutableCollection keys = new ImmutableSet.Builder().addAll(applicationPrefs.keySet()).addAll(overridePrefs.keySet()).addAll(currentAccountPrefs.keySet()).addAll(accountsPrefs.keySet()).build();
    Bundle outbound = new Bundle();
    Iterator keyIterator = keys.iterator();
    while (keyIterator.hasNext()) {
      String str = (String) keyIterator.next();
      JSONObject record = new JSONObject();
      putFirstValue(record, "override", overridePrefs, str);
      putFirstValue(record, "application", applicationPrefs, str);
      putFirstValue(record, "currentAccount", currentAccountPrefs, str);
      Collection otherValues = accountsPrefs.get(str);
      if (!otherValues.isEmpty()) {
        try {
          record.put("otherAccounts", new JSONArray(otherValues));
        } catch (JSONException ignored) {
        }
      }
      outbound.putString(str, record.toString());
    }
    return outbound;
  }

  /**
   * Returns one resolved value per account, in supplier order. When the priority is DISABLED or
   * the supplier lists no accounts, it returns a single value resolved without an account, so the
   * result is never empty.
   */
  public final <T> Iterable<T> getAllValues(String key, Function<String, T> parser, T tentative) {
    List values = new ArrayList();
    if (!this.accountPriority.equals(ClientFlagImpl$AccountFlagPriority.DISABLED)) {
      Iterator it = this.accountsProvider.get().iterator();
      while (it.hasNext()) {
        values.add(resolveValue((AccountId) it.next(), key, parser, tentative));
      }
    }
    if (values.isEmpty()) {
      values.add(resolveValue(null, key, parser, tentative));
    }
    return values;
  }

  /**
   * A layer counts only if its string parses to non-null. For example, with application "5" and
   * account "7", the result is 7 under DEFAULT_PRIORITY and 5 under LOW. If neither string parses,
   * defaultValue is returned.
   */
  public final <T> T resolveValue(AccountId accountId, String str, Function<String, T> function,
      T defaultValue) {
    if (!this.overridesEnabled) {
      String overrideString = this.overridePrefs.getString(str, null);
      Object overrideFlag;
      if (overrideString == null) {
        overrideFlag = null;
      } else {
        overrideFlag = function.apply(overrideString);
      }
      if (overrideFlag != null) {
        return (T) overrideFlag;
      }
    }
    String applicationString = this.applicationPrefs.getString(str, null);
    Object applicationFlag;
    if (applicationString == null) {
      applicationFlag = null;
    } else {
      applicationFlag = function.apply(applicationString);
    }
    Object accountFlag;
    // A null account or a DISABLED priority leaves only the application value and the default.
    if (accountId == null
        || this.accountPriority.equals(ClientFlagImpl$AccountFlagPriority.DISABLED)) {
      accountFlag = null;
    } else {
      // getUnchecked loads the account's preference file on first use.
      String accountString = this.accountPrefs.getUnchecked(accountId).getString(str, null);
      if (accountString == null) {
        accountFlag = null;
      } else {
        accountFlag = function.apply(accountString);
      }
    }
    // The account value takes precedence unless the account priority is LOW.
    Object fallbackFlag;
    Object preferredFlag;
    if (this.accountPriority.equals(ClientFlagImpl$AccountFlagPriority.LOW)) {
      fallbackFlag = accountFlag;
      preferredFlag = applicationFlag;
    } else {
      fallbackFlag = applicationFlag;
      preferredFlag = accountFlag;
    }
    if (preferredFlag != null) {
      defaultValue = (T) preferredFlag;
    } else if (fallbackFlag != null) {
      defaultValue = (T) fallbackFlag;
    }
    return defaultValue;
  }

  /**
   * Resolves the definition behind a ValueFlag for one account. A null account ignores account
   * preferences.
   */
  public final <T> T getFlagValue(Flags.ValueFlag<T> flag, AccountId accountId) {
    Flags.BaseFlag<T> base = flag.base;
    return resolveValue(accountId, base.key, base.parser, base.defaultValue);
  }

  /**
   * Compares the trimmed "accountFlagPriority" application preference with each priority's label.
   * A missing or unknown label falls back to DEFAULT_PRIORITY. Calling it again picks up a changed
   * preference.
   */
  final void loadPriority() {
    synchronized (this) {
      String configured = this.applicationPrefs.getString("accountFlagPriority", "").trim();
      ClientFlagImpl$AccountFlagPriority priority = ClientFlagImpl$AccountFlagPriority.DEFAULT_PRIORITY;
      for (ClientFlagImpl$AccountFlagPriority candidate : ClientFlagImpl$AccountFlagPriority.values()) {
        if (candidate.label.equals(configured)) {
          priority = candidate;
          break;
        }
      }
      this.accountPriority = priority;
    }
  }

  /**
   * Builds one FlagState per key across all layers. Each holds the requested account's first
   * value, the first override value and whether a non-override layer sets the key. It also maps
   * each other account's raw string to that account's name.
   */
  public final Map<String, FlagState> getFlagStates(AccountId accountId) {
    Multimap applicationPrefs = new ArrayListMultimap();
    Multimap overridePrefs = new ArrayListMultimap();
    copyPrefs(this.applicationPrefs, applicationPrefs);
    copyPrefs(this.overridePrefs, overridePrefs);
    Multimap currentAccountPrefs = new ArrayListMultimap();
    Multimap otherAccountsPrefs = new ArrayListMultimap();
    Iterator it = this.accountsProvider.get().iterator();
    while (it.hasNext()) {
      AccountId account = (AccountId) it.next();
      Multimap target = account.equals(accountId) ? currentAccountPrefs : otherAccountsPrefs;
      copyPrefs(this.accountPrefs.getUnchecked(account), target);
    }

    ImmutableCollection keys = new ImmutableSet.Builder().addAll(applicationPrefs.keySet()).addAll(overridePrefs.keySet()).addAll(currentAccountPrefs.keySet()).addAll(otherAccountsPrefs.keySet()).build();

    Map states = new HashMap();
    Iterator keyIterator = keys.iterator();
    while (keyIterator.hasNext()) {
      String str = (String) keyIterator.next();
      Collection currentValues = currentAccountPrefs.get(str);
      String currentValue = (String) (currentValues.isEmpty() ? null : currentValues.iterator().next());
      Collection overrideValues = overridePrefs.get(str);
      String overrideValue = (String) (overrideValues.isEmpty() ? null : overrideValues.iterator().next());
      boolean isSet;
      // Override entries alone never make a key count as set.
      if (applicationPrefs.containsKey(str) || currentAccountPrefs.containsKey(str) || otherAccountsPrefs.containsKey(str)) {
        isSet = true;
      } else {
        isSet = false;
      }
      FlagState state = new FlagState(currentValue, overrideValue, isSet);
      // Other accounts are read again here, rather than taken from otherAccountsPrefs, so that
      // each value stays tied to its account name. An account that lacks the key gets a null
      // value.
      Iterator accountIterator = this.accountsProvider.get().iterator();
      while (accountIterator.hasNext()) {
        AccountId otherAccount = (AccountId) accountIterator.next();
        if (!otherAccount.equals(accountId)) {
          SharedPreferences preferences;
          try {
            preferences = this.accountPrefs.get(otherAccount);
          } catch (ExecutionException e) {
            if (6 >= LogConfig.level) {
              Log.e("ClientFlagImpl", "Could not get account flags for an account", e);
            }
            // A failed load is logged when the level reaches ERROR (6). It then ends the account
            // scan for this key only, so later accounts get no entry for it.
            break;
          }
          state.accountValues.put(otherAccount.name, (String) preferences.getAll().get(str));
        }
      }
      states.put(str, state);
    }
    return states;
  }

}
