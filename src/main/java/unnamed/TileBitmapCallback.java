/*
 * Places a decoded tile bitmap into the mosaic once its background decode completes.
 */
package unnamed;

import android.graphics.Bitmap;

final class TileBitmapCallback extends Futures.SimpleCallback {
  private ImageViewerFragment.TileRequester listener;
  private DefaultTileSettings.MosaicTile tile;

  TileBitmapCallback(ImageViewerFragment.TileRequester listener, DefaultTileSettings.MosaicTile tile) {
    this.listener = listener;
    this.tile = tile;
  }

  @Override
    public final void onSuccess(Object bitmapObject) {
    Bitmap bitmap = (Bitmap) bitmapObject;
    // The mosaic is gone after destroyView, and the decode may yield null; in either case the
    // result is dropped.
    if ((this.listener.imageViewer.mosaicView != null) && (bitmap != null)) {
      this.listener.imageViewer.mosaicView.setTileBitmap(tile, bitmap);
    }
  }

  @Override
  public final String toString() {
    return "ImageViewer#requestNewTiles Callback";
  }
}
