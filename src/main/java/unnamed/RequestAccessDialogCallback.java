/*
 * Declares one method that receives a RequestAccessDialogFragment.
 */
package unnamed;

import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;

public interface RequestAccessDialogCallback {
    void attachDialog(RequestAccessDialogFragment requestAccessDialogFragment);
}
