/*
 * Background job that renders one header tile: it trims the tile to the strip's pixel bounds and
 * asks HeaderBitmapSource.renderTile to draw that area.
 */
package unnamed;

import android.graphics.Point;

import com.google.android.apps.viewer.client.Dimensions;

final class TileBitmapProducer implements ProgressFutures.BackgroundJob {
  private HeaderBitmapSource source;
  private DefaultTileSettings.MosaicTile tile;
  private int maxWidth;
  private int maxHeight;

  TileBitmapProducer(HeaderBitmapSource source, DefaultTileSettings.MosaicTile tile, int maxWidth, int maxHeight) {
    this.source = source;
    this.tile = tile;
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
  }

  @Override
  public final Object doInBackground(CancelToken token) {
    int width;
    Point origin = tile.getOrigin();
    Dimensions size = tile.getSize();
    // Tiles past the right or bottom edge are trimmed: origin x 900, width 256 and maxWidth 1000
    // give 100. A tile wholly outside the strip gives zero or less and throws.
    width = (origin.x + size.width > maxWidth) ? (maxWidth - origin.x) : size.width;
    int height = (origin.y + size.height > maxHeight) ? (maxHeight - origin.y) : size.height;
    if ((width > 0) && (height > 0)) {
      // The pixel origin is converted to content units with the source's current scale, which the
      // grid drawing in renderTile expects.
      int startX = (int) (origin.x / this.source.scale);
      int startY = (int) (origin.y / this.source.scale);
      return source.renderTile(startX, startY, width, height, this.source.scale);
    } else {
      throw new IllegalStateException("Incorrect sized tile requested");
    }
  }
}
