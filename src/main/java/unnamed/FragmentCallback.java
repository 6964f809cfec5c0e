/*
 * Receives the accessible operation dialog fragment once it is ready.
 */
package unnamed;

import com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment;

public interface FragmentCallback {
    void onFragmentReady(AccessibleOperationActionableDialogFragment fragment);
}
