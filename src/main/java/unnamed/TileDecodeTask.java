/*
 * Background job that decodes one mosaic tile from the viewer's region decoder at the given sample
 * size, reusing a pooled bitmap.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.google.android.apps.viewer.client.Dimensions;

final class TileDecodeTask implements ProgressFutures.BackgroundJob {
  private ImageViewerFragment.TileRequester listener;
  private DefaultTileSettings.MosaicTile tile;
  private int sampleSize;

  TileDecodeTask(ImageViewerFragment.TileRequester listener, DefaultTileSettings.MosaicTile tile, int sampleSize) {
    this.listener = listener;
    this.tile = tile;
    this.sampleSize = sampleSize;
  }

  @Override
  public final Object doInBackground(CancelToken cancelToken) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    Rect imageBounds = this.tile.getBounds();
    // The reusable bitmap is obtained before adjustForSample changes the bounds, so it is sized
    // from the unadjusted tile bounds.
    options.inBitmap = DefaultTileSettings.executor.obtain(new Dimensions(imageBounds.width(), imageBounds.height()));
    options.inSampleSize = this.sampleSize;
    RegionUtils.adjustForSample(imageBounds, this.sampleSize);
    return this.listener.imageViewer.regionDecoder.decodeRegion(imageBounds, options);
  }
}
