/*
 * Background step that opens the image and returns a BitmapSource for the decode step. As a side
 * effect it stores the source's descriptor on the viewer, which ImageDecodeCallback later uses for
 * a region decoder or closes.
 */
package unnamed;

import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.Openable;

import java.io.IOException;

/**
 * Loads the image contents into a BitmapSource.
 */
final class ImageLoadTask implements ProgressFutures.BackgroundJob {
  private ImageViewerFragment viewer;
  private DisplayData request;

  ImageLoadTask(ImageViewerFragment viewer, DisplayData request) {
    this.viewer = viewer;
    this.request = request;
  }

  @Override
  public final Object doInBackground(CancelToken cancelToken) throws IOException {
    FileDescriptors descriptorHelper = new FileDescriptors();
    Openable openable = this.request.openable;
    FetchingOpenableProvider fetcher = this.viewer.openableProvider;
    BitmapSource bitmapSource;
    // Content-provider openables get a seek-aware descriptor. All others go through a caching
    // descriptor.
    if ((openable instanceof ContentOpenable)) {
      bitmapSource = new FileDescriptors.SeekAwareDescriptor(openable, fetcher);
    } else {
      bitmapSource = new FileDescriptors.CachingDescriptor(openable, fetcher, false);
    }
    this.viewer.fileDescriptor = bitmapSource.getDescriptor();
    return bitmapSource;
  }
}
