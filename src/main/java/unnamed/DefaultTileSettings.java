package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.apps.viewer.client.Dimensions;

import java.util.ArrayList;
import java.util.List;

/**
 * A board of tiles covering content of a given size at a given zoom: the content is cut into a
 * grid of rows and columns, and the tiles that a view area needs are made on demand. When the
 * view area moves, tiles that come into it are announced, and those that leave it are cancelled.
 */
public class DefaultTileSettings {

  /** The bitmaps that tiles of every board are drawn into. */
  public static final TaskExecutor executor = new TaskExecutor();

  /** The side of a tile of a plain board, in pixels. */
  public static final int TILE_SIZE = 800;

  /** Told of tiles that are no longer needed, by index. */
  public interface MosaicTileListener {
    void onTilesInvalidated(Iterable<Integer> tileIndices);
  }

  /** Told of tiles that come into and go out of the view area. */
  public interface TileLifecycleListener {
    void onAddTiles(Iterable<MosaicTile> tiles);

    void onRemoveTiles(Iterable<Integer> tileIndices);
  }

  /** A rectangle of tiles, by column and row, ends included. */
  public static final class TileRange {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public TileRange(int left, int top, int right, int bottom, byte unused) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    }

    public boolean contains(int column, int row) {
      return column >= left && column <= right && row >= top && row <= bottom;
    }
  }

  /** One tile of the board: its place in the grid and the part of the content it covers. */
  public class MosaicTile {
    public final int index;
    public final int rowIndex;
    public final int columnIndex;
    /** The board this tile belongs to. */
    public final DefaultTileSettings board = DefaultTileSettings.this;

    public MosaicTile(int index) {
      this.index = index;
      this.rowIndex = index / columnCount;
      this.columnIndex = index % columnCount;
    }

    public int getIndex() {
      return index;
    }

    /** The tile's top-left corner in the board's pixels. */
    public Point getOrigin() {
      return new Point(columnIndex * TILE_SIZE, rowIndex * TILE_SIZE);
    }

    /** Where the tile is drawn: its origin. */
    public Point getOffset() {
      return getOrigin();
    }

    /** The tile's size in the board's pixels (edge tiles are cut to the content). */
    public Dimensions getSize() {
      Point origin = getOrigin();
      return new Dimensions(
          Math.min(TILE_SIZE, dimensions.width - origin.x),
          Math.min(TILE_SIZE, dimensions.height - origin.y));
    }

    public Dimensions getDimensions() {
      return getSize();
    }

    public Rect getBounds() {
      Point origin = getOrigin();
      Dimensions size = getSize();
      return new Rect(origin.x, origin.y, origin.x + size.width, origin.y + size.height);
    }

    @Override
    public String toString() {
      return String.format("Tile %d (%d, %d) of %s", index, columnIndex, rowIndex, name);
    }
  }

  public final String name;
  /** The size of the content at the board's zoom. */
  public final Dimensions dimensions;
  /** The content's width at zoom 1. */
  public final int baseWidth;
  public final int columnCount;
  /** One entry per tile of the grid, row after row: whether the tile is in the view area. */
  protected final boolean[] cells;
  protected final MosaicTile[] tiles;
  protected final TaskExecutor taskExecutor;
  private final MosaicTileListener cancelListener;
  private TileLifecycleListener lifecycleListener;
  private boolean disposed;

  public DefaultTileSettings(String name, Dimensions dimensions, TaskExecutor taskExecutor,
      MosaicTileListener cancelListener, int rowCount, int columnCount) {
    this.name = name;
    this.dimensions = dimensions;
    this.baseWidth = dimensions.width;
    this.taskExecutor = taskExecutor;
    this.cancelListener = cancelListener;
    this.columnCount = Math.max(1, columnCount);
    this.cells = new boolean[Math.max(1, rowCount) * this.columnCount];
    this.tiles = new MosaicTile[cells.length];
  }

  /** A plain grid of {@link #TILE_SIZE} tiles over content of the given size. */
  public DefaultTileSettings(String name, Dimensions dimensions, TaskExecutor taskExecutor,
      MosaicTileListener cancelListener) {
    this(name, dimensions, taskExecutor, cancelListener,
        (dimensions.height + TILE_SIZE - 1) / TILE_SIZE,
        (dimensions.width + TILE_SIZE - 1) / TILE_SIZE);
  }

  public void setLifecycleListener(TileLifecycleListener listener) {
    this.lifecycleListener = listener;
  }

  /** The tiles (by column and row) that the given area of the board touches. */
  protected TileRange rangeFor(Rect area) {
    int rowCount = cells.length / columnCount;
    return new TileRange(
        Math.max(0, area.left / TILE_SIZE),
        Math.max(0, area.top / TILE_SIZE),
        Math.min(columnCount - 1, (area.right - 1) / TILE_SIZE),
        Math.min(rowCount - 1, (area.bottom - 1) / TILE_SIZE),
        (byte) 0);
  }

  /** The tile with the given index, made once. */
  public MosaicTile createTile(int index) {
    if (tiles[index] == null) {
      tiles[index] = new MosaicTile(index);
    }
    return tiles[index];
  }

  /** Whether content of the given width needs a new board rather than this one. */
  public boolean shouldRebuild(int width) {
    return width != dimensions.width;
  }

  /**
   * Moves the view area (in the board's pixels): tiles that come into it are announced to the
   * lifecycle listener, those that leave it are removed and cancelled.
   */
  public void updateViewArea(Rect area) {
    if (disposed) {
      return;
    }
    TileRange range = rangeFor(area);
    List<MosaicTile> added = new ArrayList<>();
    List<Integer> removed = new ArrayList<>();
    for (int i = 0; i < cells.length; i++) {
      boolean inside = range.contains(i % columnCount, i / columnCount);
      if (inside && !cells[i]) {
        added.add(createTile(i));
      } else if (!inside && cells[i]) {
        removed.add(i);
      }
      cells[i] = inside;
    }
    if (!removed.isEmpty()) {
      if (lifecycleListener != null) {
        lifecycleListener.onRemoveTiles(removed);
      }
      if (cancelListener != null) {
        cancelListener.onTilesInvalidated(removed);
      }
    }
    if (!added.isEmpty() && lifecycleListener != null) {
      lifecycleListener.onAddTiles(added);
    }
  }

  /** Drops every tile; pending ones are cancelled. */
  public void dispose() {
    List<Integer> pending = new ArrayList<>();
    for (int i = 0; i < cells.length; i++) {
      if (cells[i]) {
        pending.add(i);
        cells[i] = false;
      }
    }
    if (!pending.isEmpty() && cancelListener != null) {
      cancelListener.onTilesInvalidated(pending);
    }
    disposed = true;
  }

  @Override
  public String toString() {
    return String.format("%s %s (%d tiles)", name, dimensions, tiles.length);
  }
}
