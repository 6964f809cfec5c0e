/*
 * Reads from an intent extra how a document should be opened, and falls back to OPEN.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import java.util.Locale;

import javax.inject.Inject;

public final class RedirectHelper {

  public final ContextHolder accountHelper;

  @Inject
  RedirectHelper(ContextHolder accountHelper) {
    this.accountHelper = accountHelper;
  }

  /**
   * A value that matches no DocumentOpenMethod constant name is logged and yields OPEN, the same
   * as a missing extra; the match is case-sensitive.
   */
  public static DocumentOpenMethod getOpenMethod(Intent intent) {
    String str = intent.getStringExtra("documentOpenMethod.Name");
    if (str == null) {
      return DocumentOpenMethod.OPEN;
    }
    try {
      return DocumentOpenMethod.valueOf(str);
    } catch (IllegalArgumentException e) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e(TAG, String.format(Locale.US, "Invalid DocumentOpenMethod value %s", str), e);
      }
    }
    return DocumentOpenMethod.OPEN;
  }

  private static final String TAG = "RedirectUtils";
}
