package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What the flag store holds for one flag, as the developer flags screen shows it: the value for
 * the current account, the override a developer set, whether any source other than an override
 * sets the flag, and the value each other account has.
 */
public final class FlagState {
  public final String defaultValue;
  public final String value;
  public final boolean active;
  /**
   * Each other account's value, by account name; null where that account has none.
   */
  public final Map<String, String> accountValues = new HashMap<>();

  public FlagState(String defaultValue, String value, boolean active) {
    this.defaultValue = defaultValue;
    this.value = value;
    this.active = active;
  }
}
