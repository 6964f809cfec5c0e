/*
 * Callback interface notified with a version-check dialog fragment.
 */
package unnamed;

import com.google.android.apps.docs.version.VersionCheckDialogFragment;

public interface VersionCheckListener {
    void onVersionCheck(VersionCheckDialogFragment versionCheckDialogFragment);
}
