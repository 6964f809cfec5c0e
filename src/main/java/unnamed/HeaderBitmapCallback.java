/*
 * Completion callback for one header tile job. On success it places the bitmap on the source's
 * MosaicView for that tile and requests layout; on failure it only logs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

final class HeaderBitmapCallback extends Futures.SimpleCallback {
  private HeaderBitmapSource source;
  private DefaultTileSettings.MosaicTile tile;

  HeaderBitmapCallback(HeaderBitmapSource source, DefaultTileSettings.MosaicTile tile) {
    this.source = source;
    this.tile = tile;
  }

  @Override
  public final void onSuccess(Object value) {
    Bitmap result = (Bitmap) value;
    // A null view or a null bitmap is ignored, so the tile keeps whatever it showed before.
    if ((source.mosaicView != null) && (result != null)) {
      source.mosaicView.setTileBitmap(tile, result);
      source.mosaicView.requestLayout();
    }
  }

  @Override
  public final void onFailure(Throwable throwable) {
    Log.e("HeaderBitmapSource", "Error while getting header bitmaps");
  }
  
  @Override
  public final String toString() {
    return "HeaderBitmapSource#requestNewTiles Callback";
  }
}
