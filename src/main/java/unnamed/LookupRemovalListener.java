/*
 * Future callback that removes its ResourceSpec from OpenEntryLookupHelper.pendingLookups while
 * holding that map's lock. It does this on success and failure alike and ignores the result and
 * the throwable.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.openurl.OpenEntryLookupHelper;

public final class LookupRemovalListener implements FutureCallback {
    private ResourceSpec resourceSpec;

    public LookupRemovalListener(ResourceSpec resourceSpec) {
        this.resourceSpec = resourceSpec;
    }
@Override
public final void onFailure(Throwable th) {
    synchronized (OpenEntryLookupHelper.pendingLookups) {
        OpenEntryLookupHelper.pendingLookups.remove(this.resourceSpec);
    }
}

@Override
public final void onSuccess(Object obj) {
    synchronized (OpenEntryLookupHelper.pendingLookups) {
        OpenEntryLookupHelper.pendingLookups.remove(this.resourceSpec);
    }
}
}
