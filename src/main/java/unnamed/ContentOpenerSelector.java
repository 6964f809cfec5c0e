/*
 * Picks how content is opened from a shared preference.
 */
package unnamed;

import android.preference.PreferenceManager;

public final class ContentOpenerSelector {
  public static ContentOpener createContentOpener(
      TempFileStore tempFileStore,
      NetworkMonitor networkMonitor,
      FileContentSource source) {
    // The preference defaults to false, so with no stored value the temp-file cache is used.
    if (PreferenceManager.getDefaultSharedPreferences(networkMonitor.context).getBoolean("streaming_decryption", false)) {
      return new StreamingContentOpener(source);
    } else {
      return new TempFileCache(source, tempFileStore);
    }
  }
}
