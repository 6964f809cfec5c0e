package com.google.android.apps.viewer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.opengl.GLES10;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.client.Dimensions;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.DefaultTileSettings;
import unnamed.TaskExecutor;
import unnamed.TileCancelListener;
import unnamed.TileLoadListener;
import unnamed.TileManager;

/**
 * Shows content of a known size (a page, an image, a sheet) as one low-resolution bitmap
 * stretched over the view, and, when zoomed in beyond what that bitmap can show, as tiles of full
 * resolution for the visible area only. Drawables can be laid over the content, by key.
 */
public class MosaicView extends ViewGroup {

  /** Supplies the bitmaps: the whole content at a given size, and tiles of a zoomed board. */
  public interface BitmapSource {
    /** Asks for a bitmap of the whole content at the given size ({@link #setPageBitmap}). */
    void requestPageBitmap(Dimensions dimensions);

    /** Asks for the given tiles of a board of the given size ({@link #setTileBitmap}). */
    void requestNewTiles(Dimensions dimensions, Iterable<DefaultTileSettings.MosaicTile> tiles);

    /** The tiles with these indices are no longer needed. */
    void cancelTiles(Iterable<Integer> tileIndices);
  }

  private static int maxTextureSize;

  /** Drawables laid over the content, drawn in insertion order. */
  public final Map<String, Drawable> overlays = new LinkedHashMap<>();
  /** The views of the current board's tiles, by tile index. */
  public final SparseArray<TileView> tileViews = new SparseArray<>();

  public BitmapSource tileListener;
  protected TaskExecutor taskExecutor;
  protected DefaultTileSettings tileBoard;
  /** The zoom the tiles are made for; 0 when there is no board. */
  protected float zoom;

  public Dimensions dimensions;
  public Bitmap pageBitmap;
  private boolean requestPageBitmap = true;
  public final Rect viewArea = new Rect();

  public MosaicView(Context context) {
    super(context);
    setWillNotDraw(false);
  }

  public MosaicView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public MosaicView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
  }

  /** Sets the content's size (at zoom 1), where tile bitmaps come from, and who draws them. */
  public void initialize(Dimensions dimensions, TaskExecutor taskExecutor, BitmapSource source) {
    this.dimensions = dimensions;
    this.taskExecutor = taskExecutor;
    this.tileListener = source;
    requestLayout();
  }

  /** The name used in logs. */
  public String getName() {
    return String.format("MosaicView #%d", getId());
  }

  /** Don't ask for a whole-content bitmap; only tiles are drawn. */
  public void setDoNotRequestPageBitmap() {
    requestPageBitmap = false;
  }

  /** The largest bitmap side the device can draw (at least 2048). */
  public static int getMaxTextureSize(Context context) {
    if (maxTextureSize == 0) {
      int[] size = new int[1];
      GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, size, 0);
      maxTextureSize = Math.max(2048, size[0]);
    }
    return maxTextureSize;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    // Unconstrained, the content takes its own size.
    if (dimensions != null && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      width = dimensions.width;
    }
    if (dimensions != null && dimensions.width > 0
        && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
      // The height keeps the content's aspect ratio.
      height = (int) ((long) width * dimensions.height / dimensions.width);
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    for (int i = 0; i < tileViews.size(); i++) {
      TileView view = tileViews.valueAt(i);
      Rect bounds = view.tile.getBounds();
      view.layout(0, 0, bounds.width(), bounds.height());
    }
    if (changed && requestPageBitmap && tileListener != null && right > left && dimensions != null) {
      tileListener.requestPageBitmap(new Dimensions(right - left, bottom - top));
    }
  }

  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    // Tiles are drawn at their place on the board, scaled from the board's size to the view's.
    TileView tileView = (TileView) child;
    if (tileBoard == null) {
      return false;
    }
    canvas.save();
    float scale = (float) getWidth() / tileBoard.dimensions.width;
    canvas.scale(scale, scale);
    canvas.translate(tileView.tile.getOffset().x, tileView.tile.getOffset().y);
    child.draw(canvas);
    canvas.restore();
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (pageBitmap != null && !pageBitmap.isRecycled()) {
      canvas.drawBitmap(pageBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (Drawable overlay : overlays.values()) {
      if (overlay != null) {
        overlay.setBounds(0, 0, getWidth(), getHeight());
        overlay.draw(canvas);
      }
    }
  }

  /** The whole content, as a bitmap stretched over the view. */
  public void setPageBitmap(Bitmap bitmap) {
    this.pageBitmap = bitmap;
    invalidate();
  }

  /** A tile's bitmap arrived; dropped if the tile is no longer shown. */
  public void setTileBitmap(DefaultTileSettings.MosaicTile tile, Bitmap bitmap) {
    TileView view = tileViews.get(tile.getIndex());
    if (view != null && view.tile == tile) {
      view.bitmap = bitmap;
      view.invalidate();
      invalidate();
    } else if (taskExecutor != null) {
      taskExecutor.release(bitmap);
    }
  }

  /** The visible part of the content, in the view's unzoomed pixels. */
  public void setViewArea(Rect area) {
    viewArea.set(area);
    if (tileBoard != null && getWidth() > 0) {
      updateViewArea(viewArea, tileBoard.dimensions);
    }
  }

  /**
   * Moves the board's view area to the given part of the view, scaled to a board of the given
   * size; false if there is no board.
   */
  protected boolean updateViewArea(Rect area, Dimensions boardSize) {
    if (tileBoard == null || getWidth() <= 0) {
      return false;
    }
    float scale = (float) boardSize.width / getWidth();
    tileBoard.updateViewArea(new Rect(
        (int) (area.left * scale), (int) (area.top * scale),
        (int) Math.ceil(area.right * scale), (int) Math.ceil(area.bottom * scale)));
    return true;
  }

  /** Whether content this wide (in pixels, zoomed) needs tiles rather than the page bitmap. */
  protected boolean needsTiling(int zoomedWidth) {
    return zoomedWidth > getWidth() && zoomedWidth > 0;
  }

  /** A board of tiles for content of the given (zoomed) size. */
  protected DefaultTileSettings createTileBoard(Dimensions boardSize) {
    return new DefaultTileSettings(getName(), boardSize, taskExecutor, new TileCancelListener(this));
  }

  /** Notes the zoom the tiles should be made for. */
  protected void setZoom(float zoom) {
    this.zoom = zoom;
  }

  /**
   * Shows the content at the given zoom: tiles at that zoom if it needs them (a new board if the
   * zoom changed), else only the page bitmap.
   */
  public void updateZoom(float newZoom) {
    if (dimensions == null || tileListener == null) {
      return;
    }
    // The first picture comes at the content's size at this zoom, before the view is laid out.
    if (pageBitmap == null && requestPageBitmap) {
      requestFastDrawAtWidth((int) (newZoom * dimensions.width));
    }
    if (getWidth() <= 0) {
      return;
    }
    int zoomedWidth = (int) (getWidth() * newZoom);
    if (!needsTiling(zoomedWidth)) {
      clearTiles();
      return;
    }
    if (tileBoard != null && zoom == newZoom) {
      return;
    }
    clearTiles();
    Dimensions boardSize =
        new Dimensions(zoomedWidth, (int) ((long) zoomedWidth * getHeight() / getWidth()));
    tileBoard = createTileBoard(boardSize);
    setZoom(newZoom);
    tileBoard.setLifecycleListener(
        new TileManager(this, new TileLoadListener(this, tileBoard.dimensions)));
    if (!viewArea.isEmpty()) {
      updateViewArea(viewArea, tileBoard.dimensions);
    }
  }

  /**
   * Asks for a bitmap of the whole content at the given width (capped by the largest texture, at
   * the content's aspect ratio).
   */
  public void requestFastDrawAtWidth(int width) {
    int maxWidth = getMaxTextureSize(getContext());
    int cappedWidth = Math.min(width,
        Math.min(maxWidth, maxWidth * dimensions.width / dimensions.height));
    if (cappedWidth <= 0) {
      return;
    }
    tileListener.requestPageBitmap(
        new Dimensions(cappedWidth, cappedWidth * dimensions.height / dimensions.width));
  }

  /** Drops the board and its tiles; the page bitmap stays. */
  public void clearTiles() {
    for (int i = 0; i < tileViews.size(); i++) {
      TileView view = tileViews.valueAt(i);
      if (taskExecutor != null && view.bitmap != null) {
        taskExecutor.release(view.bitmap);
      }
      view.bitmap = null;
      removeView(view);
    }
    tileViews.clear();
    if (tileBoard != null) {
      tileBoard.dispose();
      tileBoard = null;
      zoom = 0.0f;
    }
  }

  /** Drops the tiles and the page bitmap. */
  public void clearAll() {
    clearTiles();
    pageBitmap = null;
    invalidate();
  }

  /** The view is taken off its window's content: everything goes. */
  public void onDetach() {
    clearAll();
  }
}
