/*
 * Closes each discarded value. The value must be a reference-counted handle, or the cast throws.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

final class CloseOnValueListener implements FutureDependentValueGuard.Listener {
    CloseOnValueListener() {
    }

    @Override
    public final void discard(Object obj) {
        ((ReferenceCounted) obj).close();
    }
}
