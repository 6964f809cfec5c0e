/*
 * Receives the outcome of one image fetch started by ImageCache.load and reports it back. On
 * success it stores the bytes with put and then notifies the ImageViewLoader; on failure it calls
 * onFetchFailed, so the URL leaves the pending set.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Executor;

final class ImageDownloadCallback extends FileLoadCallback {

  private static final String TAG = "ImageCache";

  private ImageCache.ImageViewLoader callback;
  private ImageCache cache;

  ImageDownloadCallback(ImageCache cache, Executor executor, ImageCache.ImageViewLoader callback) {
    super(executor);
    this.cache = cache;
    this.callback = callback;
  }

  @Override
  public void onFailure(String riscDocUri) {
    cache.onFetchFailed(riscDocUri);
  }

  @Override
  public void onSuccess(String riscDocUri, FileResult fileResult, String contentType) {
    try {
      // Reads the stream into bytes only when the result does not already carry them.
      if (fileResult.bytes == null) {
        fileResult.bytes = StreamCopier.toByteArray(fileResult.stream);
      }
      byte[] bytes = fileResult.bytes;
      cache.put(riscDocUri, bytes);
      // Runs after put so that the loader's call to getImage can find the bytes.
      callback.onImageLoaded(riscDocUri);
    } catch (IOException e) {
      if (Log.WARN >= LogConfig.level) {
        Log.w(TAG, String.format(Locale.US, "Failed to read image content for: %s", riscDocUri), e);
      }
      // A read error is handled like a failed download, and the loader is not called.
      cache.onFetchFailed(riscDocUri);
    } finally {
      // The result is closed on every path, and an error while closing is only logged.
      try {
        fileResult.close();
      } catch (IOException e) {
        if (Log.WARN >= LogConfig.level) {
          Log.w(TAG,
              String.format(Locale.US,
                  "Failed to close internal stream for image content for: %s", riscDocUri), e);
        }
      }
    }
  }
}
