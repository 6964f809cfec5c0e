package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One account's stored settings, as string values by key. Changes stay in this copy until
 * {@link AccountPreferencesFactory#savePreferences} writes them back.
 */
public final class AccountPreferences {
  public final AccountId accountId;
  final Map<String, String> values;
  final Map<String, String> changes = new HashMap<>();

  AccountPreferences(AccountId accountId, Map<String, String> values) {
    this.accountId = accountId;
    this.values = values;
  }

  public boolean contains(String key) {
    return values.get(key) != null;
  }

  public String getString(String key, String defaultValue) {
    String value = values.get(key);
    return value != null ? value : defaultValue;
  }

  /** A null value removes the key when saved. */
  public void putString(String key, String value) {
    values.put(key, value);
    changes.put(key, value);
  }

  @Override
  public String toString() {
    return "AccountPreferences[" + accountId + ", " + values + "]";
  }
}
