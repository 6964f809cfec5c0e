package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The accounts registered for push notifications (GUNS), one {@link Registration} each, kept in
 * the app's preferences so they outlive the process.
 */
@Singleton
public final class RegistrationStore {

  private static final String PREFS = "GunsRegistrations";
  private static final String ACCOUNTS = "accounts";

  /** One account's registration: the push registration id and the app version it was made by. */
  public static final class Registration {
    public final String accountName;
    public String registrationId;
    public int versionCode;
    /** Sent along with the registration id; null unless set. */
    public String text;

    public Registration(String accountName) {
      this.accountName = accountName;
    }
  }

  private final SharedPreferences preferences;
  /** The saved registrations, in the order they were first saved. */
  public final List<Registration> registrations = new CopyOnWriteArrayList<>();

  @Inject
  public RegistrationStore(Context context) {
    preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    for (String accountName : preferences.getStringSet(ACCOUNTS, new HashSet<String>())) {
      Registration reg = new Registration(accountName);
      reg.registrationId = preferences.getString(accountName + ".registrationId", null);
      reg.versionCode = preferences.getInt(accountName + ".versionCode", 0);
      reg.text = preferences.getString(accountName + ".text", null);
      registrations.add(reg);
    }
  }

  /** The registration of the account, or null when it has none. */
  public final synchronized Registration find(String accountName) {
    for (Registration reg : registrations) {
      if (reg.accountName.equals(accountName)) {
        return reg;
      }
    }
    return null;
  }

  /** Saves the registration, replacing the one its account had. */
  public final synchronized void save(Registration reg) {
    Registration old = find(reg.accountName);
    if (old != reg) {
      if (old != null) {
        registrations.remove(old);
      }
      registrations.add(reg);
    }
    preferences.edit()
        .putStringSet(ACCOUNTS, accountNames())
        .putString(reg.accountName + ".registrationId", reg.registrationId)
        .putInt(reg.accountName + ".versionCode", reg.versionCode)
        .putString(reg.accountName + ".text", reg.text)
        .apply();
  }

  public final synchronized void remove(Registration reg) {
    registrations.remove(reg);
    preferences.edit()
        .putStringSet(ACCOUNTS, accountNames())
        .remove(reg.accountName + ".registrationId")
        .remove(reg.accountName + ".versionCode")
        .remove(reg.accountName + ".text")
        .apply();
  }

  private Set<String> accountNames() {
    Set<String> names = new HashSet<>();
    for (Registration reg : registrations) {
      names.add(reg.accountName);
    }
    return names;
  }
}
