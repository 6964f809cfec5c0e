/*
 * Runs when a reference-counted Uri is released. It first revokes the packager's access to that
 * Uri, then closes the file reference held for it.
 */
package unnamed;

import android.net.Uri;

final class CloseAfterUriListener implements ReferenceCounted.Releaser {
    private OfflinePackager sink;
    private ReferenceCounted resource;
    CloseAfterUriListener(OfflinePackager sink, ReferenceCounted resource) {
        this.sink = sink;
        this.resource = resource;
    }

    @Override
    public final void release(Object o) {
        Uri resource = (Uri) o;
        this.sink.revokeAccess(resource);
        this.resource.close();
    }
}
