package com.google.android.apps.viewer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import unnamed.DefaultTileSettings;

/**
 * Draws one tile's bitmap. Its parent places and scales it; until the bitmap arrives it draws
 * nothing.
 */
public final class TileView extends View {
  /** Where a view without a tile is drawn. */
  public static final Point ORIGIN = new Point(0, 0);

  public final DefaultTileSettings.MosaicTile tile;
  /** The tile's bitmap, once it has arrived. */
  public Bitmap bitmap;

  public TileView(Context context, DefaultTileSettings.MosaicTile tile) {
    super(context);
    this.tile = tile;
    setWillNotDraw(false);
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (bitmap != null && !bitmap.isRecycled()) {
      canvas.drawBitmap(bitmap, 0, 0, null);
    }
  }

  @Override
  public String toString() {
    return "TileView " + tile;
  }
}
