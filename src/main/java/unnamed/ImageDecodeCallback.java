/*
 * Finishes image loading once the sampled bitmap is decoded. It records the image size, installs
 * the bitmap as the mosaic page and marks the viewer ready. It then either keeps the file
 * descriptor for a tile region decoder or closes it. On failure it logs and sets the view state to
 * ERROR.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.viewer.Viewer;

import java.io.IOException;

final class ImageDecodeCallback extends Futures.SimpleCallback {
  private ImageViewerFragment viewer;
  private Rect bounds;

  ImageDecodeCallback(ImageViewerFragment viewer, Rect bounds) {
    this.viewer = viewer;
    this.bounds = bounds;
  }

  @Override
  public final void onSuccess(Object bitmapObject) {
    Bitmap bitmap = (Bitmap) bitmapObject;
    // The Rect was created empty and passed to the decode step first. If it is still empty, the
    // bitmap's own size is taken as the image size.
    if (!bounds.isEmpty()) {
      this.viewer.imageDimensions = new Dimensions(bounds);
    } else {
      this.viewer.imageDimensions = new Dimensions(bitmap.getWidth(), bitmap.getHeight());
    }
    this.viewer.bitmap = bitmap;
    this.viewer.mosaicView.initialize(this.viewer.imageDimensions, DefaultTileSettings.executor, this.viewer.tileListener);
    this.viewer.mosaicView.setPageBitmap(bitmap);
    this.viewer.viewState.set(Viewer.ViewState.VIEW_READY);
    // A bounds width larger than the bitmap means the bitmap was decoded smaller than the image.
    // In that case a region decoder is kept for sharp tiles, and the descriptor stays open for it.
    if (bounds.width() > bitmap.getWidth()) {
      ImageViewerFragment imageViewer = this.viewer;
      ParcelFileDescriptor fileDescriptor = this.viewer.fileDescriptor;
      try {
        imageViewer.regionDecoder = BitmapRegionDecoder.newInstance(fileDescriptor.getFileDescriptor(), true);
      } catch(IOException throwable) {
        imageViewer.regionDecoder = null;
        ViewerErrorLogger.logThrowable("ImageViewer", "initBitmapRegionDecoder", throwable);
        imageViewer.closeDescriptor();
      }
    } else {
      this.viewer.closeDescriptor();
    }
    // Runs after VIEW_READY is set, which requestTiles checks.
    this.viewer.requestTiles();
  }

  @Override
  public final void onFailure(Throwable throwable) {
    this.viewer.statusLog.mark("Error (decodeImage)" + throwable.toString());
    Log.w("ImageViewer", String.format("Error in decodeImage (%s)", this.viewer.statusLog), throwable);
    this.viewer.viewState.set(Viewer.ViewState.ERROR);
  }
}
