package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads and saves each account's settings, kept in a preferences file of its own per account.
 */
@Singleton
public class AccountPreferencesFactory {
  private final Context context;

  @Inject
  public AccountPreferencesFactory(Context context) {
    this.context = context;
  }

  private SharedPreferences store(AccountId accountId) {
    return context.getSharedPreferences("accountPreferences-" + (accountId == null ? null : accountId.name), Context.MODE_PRIVATE);
  }

  /** Reads the current settings of the account. */
  public AccountPreferences getPreferences(AccountId accountId) {
    Map<String, String> values = new HashMap<>();
    synchronized (this) {
      for (Map.Entry<String, ?> entry : store(accountId).getAll().entrySet()) {
        if (entry.getValue() != null) {
          values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
      }
    }
    return new AccountPreferences(accountId, values);
  }

  /** Writes back the values put into {@code preferences} since it was read. */
  public void savePreferences(AccountPreferences preferences) {
    synchronized (this) {
      SharedPreferences.Editor editor = store(preferences.accountId).edit();
      for (Map.Entry<String, String> change : preferences.changes.entrySet()) {
        if (change.getValue() == null) {
          editor.remove(change.getKey());
        } else {
          editor.putString(change.getKey(), change.getValue());
        }
      }
      editor.commit();
      preferences.changes.clear();
    }
  }
}
