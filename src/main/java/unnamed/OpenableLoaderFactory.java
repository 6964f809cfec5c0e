/*
 * Background job that turns an Openable into a descriptor reader built on the owning
 * PreviewFactory's content resolver wrapper, choosing the reader class by the openable's type.
 */
package unnamed;

import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.Openable;

final class OpenableLoaderFactory implements ProgressFutures.BackgroundJob {
    private Openable openable;
    private PreviewFactory owner;

    OpenableLoaderFactory(PreviewFactory previewFactory, Openable openable) {
        this.owner = previewFactory;
        this.openable = openable;
    }

    @Override
    public final Object doInBackground(CancelToken cancelToken) {
        new FileDescriptors();
        Openable source = this.openable;
        ContentResolverWrapper dataSource = this.owner.dataSource;
        Object reader;
        // Content-scheme openables get their own reader; everything else is read as a stream.
        if (source instanceof ContentOpenable) {
            reader = new FileDescriptors.SeekAwareDescriptor(source, dataSource);
        } else {
            reader = new FileDescriptors.CachingDescriptor(source, dataSource, true);
        }
        return reader;
    }
}
