/*
 * A background job that saves one document's zoom and scroll position as a single line of text in
 * its state file, making the directory first; CachedStateLoader reads the same format back.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.viewer.widget.ZoomView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes the zoom and scroll position of a document to its state file ({@link PdfStateCache}). */
final class CacheWriteTask implements ProgressFutures.BackgroundJob<Boolean> {
  private final File directory;
  private final Uri uri;
  private final ZoomView.ZoomScroll zoom;

  CacheWriteTask(File directory, Uri uri, ZoomView.ZoomScroll zoom) {
    this.directory = directory;
    this.uri = uri;
    this.zoom = zoom;
  }

  @Override
  public Boolean doInBackground(CancelToken token) throws IOException {
    // Makes the directory only when it is absent; if the path exists as a file or cannot be made,
    // the job fails with an IOException and writes nothing.
    if (!directory.isDirectory() && !directory.mkdirs()) {
      throw new IOException("Cannot make " + directory);
    }
    // Space-separated in a fixed order: zoom 1.5 with scroll 0, 240 gives "1.5 0 240", which the
    // loader splits on single spaces.
    String state = zoom.zoom + " " + zoom.scrollX + " " + zoom.scrollY;
    try (FileOutputStream out = new FileOutputStream(PdfStateCache.stateFile(directory, uri))) {
      out.write(state.getBytes(StandardCharsets.UTF_8));
    }
    return true;
  }
}
