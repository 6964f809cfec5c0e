/*
 * Reads saved sign-in accounts and options from a private SharedPreferences file. Each key is a
 * prefix and an identifier joined with a colon. A single shared instance is created lazily under a
 * static lock, and each preference read takes a per-instance lock. Stored values are JSON strings,
 * and an empty identifier, a missing key or unparsable JSON each produce null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONException;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInCache {
  private static Lock instanceLock = new ReentrantLock();

  private static SignInCache instance;

  private Lock lock = new ReentrantLock();

  private SharedPreferences preferences;

  private SignInCache(Context context) {
    // Mode 0 is Context.MODE_PRIVATE.
    this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  public static SignInCache getInstance(Context context) {
    if (context == null) {
      throw new NullPointerException("null reference");
    }
    instanceLock.lock();
    try {
      if (instance == null) {
        // The application context is kept so the long-lived singleton does not hold on to the
        // caller's own context.
        instance = new SignInCache(context.getApplicationContext());
      }
      return instance;
    } finally {
      instanceLock.unlock();
    }
  }

  private static String makeKey(String str, String str2) {
    String separator = String.valueOf(":");
    // For example, prefix googleSignInAccount and id abc give googleSignInAccount:abc; a null part
    // is written as the text null.
    return new StringBuilder(separator.length() + String.valueOf(str).length() + String.valueOf(str2).length()).append(str).append(separator).append(str2).toString();
  }

  public final GoogleSignInAccount getSavedAccount(String str) {
    GoogleSignInAccount account;
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    String storedValue = getStoredValue(makeKey("googleSignInAccount", str));
    if (storedValue != null) {
      try {
        account = GoogleSignInAccount.fromJson(storedValue);
      } catch (JSONException e) {
        account = null;
      }
      return account;
    }
    account = null;
    return account;
  }

  public final GoogleSignInOptions getSavedOptions(String str) {
    GoogleSignInOptions options;
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    String storedValue = getStoredValue(makeKey("googleSignInOptions", str));
    if (storedValue != null) {
      try {
        options = GoogleSignInOptions.fromJson(storedValue);
      } catch (JSONException e) {
        options = null;
      }
      return options;
    }
    options = null;
    return options;
  }

  public final String getStoredValue(String str) {
    this.lock.lock();
    try {
      return this.preferences.getString(str, null);
    } finally {
      this.lock.unlock();
    }
  }
}
