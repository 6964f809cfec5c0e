package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Inject;

/**
 * Makes the recipient suggestions of the sharing and access-request dialogs; there are none when
 * the app may not read the contacts.
 */
public final class ArgumentsCache {
  private final Context context;

  @Inject
  public ArgumentsCache(Context context) {
    this.context = context;
  }

  /** A new adapter of the contacts' addresses, or null when the contacts can't be read. */
  public AutoCompleteAdapter getAdapter() {
    if (context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS)
        != PackageManager.PERMISSION_GRANTED) {
      return null;
    }
    return new AutoCompleteAdapter(context);
  }
}
