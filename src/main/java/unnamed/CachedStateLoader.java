/*
 * A background job that reads back the zoom and scroll position stored for a document and rebuilds
 * it as a ZoomScroll; it fails with FileNotFoundException when there is no state file.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.viewer.widget.ZoomView;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads back the zoom and scroll position that {@link CacheWriteTask} kept for a document; fails
 * (FileNotFoundException) when there is none.
 */
final class CachedStateLoader implements ProgressFutures.BackgroundJob<ZoomView.ZoomScroll> {
  private final PdfStateCache cache;
  private final Uri uri;

  CachedStateLoader(PdfStateCache cache, Uri uri) {
    this.cache = cache;
    this.uri = uri;
  }

  @Override
  public ZoomView.ZoomScroll doInBackground(CancelToken token) throws Exception {
    File file = PdfStateCache.stateFile(cache.directory, uri);
    if (!file.isFile()) {
      throw new FileNotFoundException(file.getPath());
    }
    // Trimming drops a trailing newline or spaces. The parts are zoom as a float, then scrollX and
    // scrollY as ints, so fewer than three parts or a non-number makes the job fail with an
    // exception.
    String[] parts = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim().split(" ");
    return new ZoomView.ZoomScroll(Float.parseFloat(parts[0]), Integer.parseInt(parts[1]),
        Integer.parseInt(parts[2]), true);
  }
}
