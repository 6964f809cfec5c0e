/*
 * Lays out a spreadsheet as up to four tiled sheet sections (scrolling content, frozen rows,
 * frozen columns and the frozen corner) plus header strips, and keeps them aligned under zoom and
 * scroll. onFinishInflate builds the section views and attaches the zoom and scroll listeners.
 * selectSheet derives pixel sizes from the sheet's axes, then updateSections loads each section
 * that applies, giving each one its own request map. applyZoom, updateViewport and scheduleRefresh
 * push the visible area and zoom level into the mosaics. onMeasure and onLayout place the strips
 * from the same scaled sizes, and right-to-left sheets mirror pivots and positions.
 * updateFrozenState can drop or restore the frozen sections as the zoom changes.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.AccessibilitySheetSectionWrapper;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;
import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.ZoomView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AccessibilityHelper;
import unnamed.DefaultTileSettings;
import unnamed.Flags;
import unnamed.HeaderBitmapSource;
import unnamed.BitmapRequestTask;
import unnamed.CommentAnchorOverlayListener;
import unnamed.HighlightDrawable;
import unnamed.HighlightPaints;
import unnamed.MainThreadUtils;
import unnamed.Observable;
import unnamed.ScrollViewListener;
import unnamed.ScrollToEndRunnable;
import unnamed.SectionKey;
import unnamed.SectionTiles;
import unnamed.SheetTileKey;
import unnamed.SelectionObserver;
import unnamed.SheetCellResolver;
import unnamed.SheetManager;
import unnamed.SheetOverlay;
import unnamed.SheetTileIndex;
import unnamed.SheetTileRequester;
import unnamed.SheetViewInterfaces;
import unnamed.HorizontalScrollListener;
import unnamed.VerticalScrollListener;
import unnamed.ZoomObserver;
import unnamed.ViewerFlags;

public class SheetSectionsView extends FrameLayout {
    public ZoomView zoomView;
    public LinearLayout contentLayout;
    public MosaicView frozenColsMosaic;
    private LinearLayout frozenSheetContainer;
    public MosaicView frozenRowsMosaic;

    public SheetOverlay currentSheet;
    //Interface to a sheetview that SheetSectionsView comprises.
    public SheetViewInterfaces.SheetLoadListener contentSheetView;
    public SheetViewInterfaces.SheetLoadListener frozenColsSheetView;
    public SheetViewInterfaces.SheetLoadListener frozenRowsSheetView;
    public SheetViewInterfaces.SheetLoadListener frozenSheetView;
    /**
     * One request map per section, handed to that section's SheetTileRequester in updateSections,
     * so tasks of different sections are kept apart.
     */
    private HashMap<Integer, BitmapRequestTask> sheetContentSections = new HashMap<>();
    private HashMap<Integer, BitmapRequestTask> frozenRowSections = new HashMap<>();

    private HashMap<Integer, BitmapRequestTask> frozenColSections = new HashMap<>();
    private HashMap<Integer, BitmapRequestTask> frozenSheetSections = new HashMap<>();

    public SheetManager sheetManager;
    /**
     * totalWidth and totalHeight are the header strip (100 wide, 50 tall) plus the frozen columns
     * or rows. frozenWidth and frozenHeight are the full extent of all columns and all rows. All
     * four are unscaled and are multiplied by zoomLevel wherever they are drawn.
     */
    public int totalHeight;
    public int totalWidth;

    public int frozenHeight;
    public int frozenWidth;

    /**
     * The scale used by every layout and viewport calculation in this class; it starts unscaled.
     */
    public float zoomLevel = 1.0f;

    public ObservableHorizontalScrollView horizontalScrollView;
    public ObservableScrollView verticalScrollView;

    public LinearLayout horizontalHeaderLayout;
    public MosaicView rowHeaderMosaic;
    public LinearLayout verticalHeaderLayout;

    public MosaicView columnHeaderMosaic;

    public final Executor threadPool = Executors.newFixedThreadPool(4);

    /**
     * Kept as a field so the same instance stays registered; onFinishInflate adds it to
     * zoomView.zoomScroll.
     */
    public final Observable.Observer<ZoomView.ZoomScroll> zoomListener = new ZoomObserver(this);

    public final Observable.Observer<SheetTileKey> selectionObserver = new SelectionObserver(this);

    public SheetCellResolver dataSource;
    /**
     * Null until setCommentAnchorManager is called; while it is null, applyCommentAnchors does
     * nothing.
     */
    private SheetTileIndex commentAnchorManager;
    private ScrollViewListener horizontalScrollListener = new HorizontalScrollListener(this);
    private ScrollViewListener verticalScrollListener = new VerticalScrollListener(this);

    /**
     * Each constructor clears the will-not-draw flag that FrameLayout sets by default, so this
     * view's own draw pass runs.
     */
    public SheetSectionsView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public SheetSectionsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
    }

    public SheetSectionsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setWillNotDraw(false);
    }

    /**
     * Needs sheetManager to return an overlay for the index, since every line after this one
     * dereferences it.
     */
    private final void selectSheet(int i) {
        currentSheet = sheetManager.getOverlay(i);
        // The last prefix sum is the axis's total pixel extent: a frozen column axis ending at 200
        // gives totalWidth 300, which includes the 100-wide header strip. With no frozen column
        // axis, totalWidth is just 100; totalHeight likewise falls back to 50.
        totalWidth = 100 + (this.currentSheet.frozenColumnAxis != null ? this.currentSheet.frozenColumnAxis.prefixSums[this.currentSheet.frozenColumnAxis.prefixSums.length - 1] : 0);
        totalHeight = 50 + (this.currentSheet.frozenRowAxis != null ? this.currentSheet.frozenRowAxis.prefixSums[this.currentSheet.frozenRowAxis.prefixSums.length - 1] : 0);

        // These sizes cover every column and every row, so columnAxis and rowAxis must be
        // non-null.
        frozenWidth = this.currentSheet.columnAxis.prefixSums[this.currentSheet.columnAxis.prefixSums.length - 1];
        frozenHeight = this.currentSheet.rowAxis.prefixSums[this.currentSheet.rowAxis.prefixSums.length - 1];
    // The sizes must be set before this call, because updateSections initializes the mosaics with
    // them.
    updateSections();
    }

  /**
   * Builds a SectionTiles for one section of the current sheet, draws its highlights once through
   * a listener bound to the given view, and files it under the sheet index and section.
   */
  private final void registerSection(SheetView sheetView, SheetTileBoard.SheetSections sheetSection, SheetTileIndex sTIndex) {
    int currentSheetIndex = currentSheet.index;
    SheetManager manager = sheetManager;
    int frozenColCount = currentSheet.frozenCols;
    int frozenRowCount = currentSheet.frozenRows;
    CommentAnchorOverlayListener commentAnchorOverlayListener = new CommentAnchorOverlayListener(sheetView);
    // Creates the per-sheet list on first use, so every SectionTiles of one sheet shares the same
    // list.
    if (!sTIndex.tilesByIndex.containsKey(currentSheetIndex)) {
        sTIndex.tilesByIndex.put(currentSheetIndex, new ArrayList());
    }
    SectionTiles tiles = new SectionTiles(currentSheetIndex, manager, sheetSection, frozenColCount, frozenRowCount, sTIndex.tilesByIndex.get(currentSheetIndex));
    tiles.listener = commentAnchorOverlayListener;
    // Pushes an initial highlight at once: every tile rectangle is filled with strongFill and, if
    // a cell is selected, that one rectangle is drawn with the search paint.
    if (tiles.listener != null) {
      ArrayList arrayList = new ArrayList(tiles.tileRects.values());
      Paint paint = HighlightPaints.strongFill;
      List emptyList = tiles.selectedRect == null ? Collections.emptyList() : Collections.singletonList(tiles.selectedRect);
      HighlightDrawable highlightDrawable = new HighlightDrawable(arrayList, paint, emptyList, HighlightPaints.searchPaint);
      tiles.listener.onDrawable(highlightDrawable);
    }
    sTIndex.sectionBoards.put(new SectionKey(currentSheetIndex, sheetSection), tiles);
  }

  /**
   * Keeps one axis of the zoom view's visible area and spans 0 to sideLen on the other. For
   * example, visible (300,400,1000,1600) with horizontal true and sideLen 150 gives
   * (0,400,150,1600).
   */
  public final Rect computeViewArea(boolean horizontal, int sideLen) {
      Rect rect = zoomView.getVisibleArea();
      return horizontal ? new Rect(0, rect.top, sideLen, rect.bottom) : new Rect(rect.left, 0, rect.right, sideLen);
  }

  private final void updateColumnHeaders() {
    float f = this.zoomLevel;
    // The strip is 100 units wide unscaled, so at zoom 1.5 its view area is 150 pixels wide and
    // follows the vertical scroll.
    int sideLen = (int) (100.0f * f);
    this.columnHeaderMosaic.setViewArea(this.computeViewArea(true, sideLen));
    this.columnHeaderMosaic.updateZoom(f);
    // The description counts only the rows beyond the frozen ones.
    int unfrozenRowCount = currentSheet.scrollRows - currentSheet.frozenRows;
    String contentDesc = getResources().getQuantityString(2131820560, unfrozenRowCount, unfrozenRowCount);
    ScrollView scrollView = verticalScrollView;
    // If the scroll view can move in either direction, part of the strip is off screen, so the
    // hidden suffix is appended.
    int scrollable = (!scrollView.canScrollVertically(-1) && !scrollView.canScrollVertically(1)) ? 0 : 1;
    if (scrollable == 1) {
      String hiddenSuffix = getResources().getString(R.string.spreadsheet_tile_header_hidden_desc);
      StringBuilder sb = new StringBuilder(String.valueOf(contentDesc).length() + String.valueOf(hiddenSuffix).length());
      sb.append(contentDesc);
      sb.append(hiddenSuffix);
      contentDesc = sb.toString();
    }
    this.columnHeaderMosaic.setContentDescription(contentDesc);
    if (currentSheet.frozenCols > 0) {
      // totalWidth minus the 100-wide header is the frozen columns' width; for example, totalWidth
      // 300 at zoom 2 gives 400 pixels.
      frozenColsSheetView.getSheetView().setViewArea(computeViewArea(true, (int) (f * (totalWidth - 100))));
      frozenColsSheetView.getSheetView().updateZoom(f);
      frozenColsMosaic.setViewArea(new Rect(0, 0, (int) (f * (totalWidth - 100)), (int) (f * 50.0f)));
      frozenColsMosaic.updateZoom(f);
      MosaicView mosaicView = frozenColsMosaic;
      // The two plurals' names are swapped in the resources: this one reads "N frozen columns".
      mosaicView.setContentDescription(getResources().getQuantityString(R.plurals.spreadsheet_frozen_rows_description, currentSheet.frozenCols, Integer.valueOf(currentSheet.frozenCols)));
    }
  }

  private final void updateRowHeaders() {
    float f = zoomLevel;
    // The strip is 50 units tall unscaled and follows the horizontal scroll.
    int sideLen = (int) (50.0f * f);
    this.rowHeaderMosaic.setViewArea(this.computeViewArea(false, sideLen));
    this.rowHeaderMosaic.updateZoom(f);
    int unfrozenColCount = currentSheet.scrollCols - currentSheet.frozenCols;
    String contentDesc = getResources().getQuantityString(2131820557, unfrozenColCount, unfrozenColCount);
    HorizontalScrollView horizontalScrollView2 = horizontalScrollView;
    // Same off-screen test as for the other strip, but horizontal.
    int scrollable = (!horizontalScrollView2.canScrollHorizontally(-1) && !horizontalScrollView2.canScrollHorizontally(1)) ? 0 : 1;
    if (scrollable == 1) {
      String hiddenSuffix = getResources().getString(R.string.spreadsheet_tile_header_hidden_desc);
      StringBuilder sb = new StringBuilder(String.valueOf(contentDesc).length() + String.valueOf(hiddenSuffix).length());
      sb.append(contentDesc);
      sb.append(hiddenSuffix);
      contentDesc = sb.toString();
    }
    this.rowHeaderMosaic.setContentDescription(contentDesc);
    if (currentSheet.frozenRows > 0) {
      // totalHeight minus the 50-tall header is the frozen rows' height, scaled by the zoom.
      frozenRowsSheetView.getSheetView().setViewArea(computeViewArea(false, (int) ((totalHeight - 50) * f)));
      frozenRowsSheetView.getSheetView().updateZoom(f);
      frozenRowsMosaic.setViewArea(new Rect(0, 0, (int) (100.0f * f), (int) (f * (totalHeight - 50))));
      frozenRowsMosaic.updateZoom(f);
      MosaicView mosaicView = frozenRowsMosaic;
      // The two plurals' names are swapped in the resources: this one reads "N frozen rows".
      mosaicView.setContentDescription(getResources().getQuantityString(R.plurals.spreadsheet_frozen_columns_description, currentSheet.frozenRows, Integer.valueOf(currentSheet.frozenRows)));
    }
  }

  /**
   * The corner exists only when rows and columns are both frozen. Its view area spans the scaled
   * frozen-column width by the scaled frozen-row height.
   */
  private final void updateCornerView() {
    float f = zoomLevel;
    if (currentSheet.frozenRows > 0 && currentSheet.frozenCols > 0) {
      frozenSheetView.getSheetView().setViewArea(new Rect(0, 0, (int) (f * (totalWidth - 100)), (int) (f * (totalHeight - 50))));
      frozenSheetView.getSheetView().updateZoom(f);
      String.format("Frozen Sheet zoomed at %s", f);
    }
  }

  /**
   * Registers the content section first, then each frozen section view that is non-null, and gives
   * every view the same manager. Sections hidden by updateSections are still registered, because
   * only null is checked.
   */
  private final void applyCommentAnchors() {
    if (commentAnchorManager != null) {
      registerSection(contentSheetView.getSheetView(),
          SheetTileBoard.SheetSections.SHEET_CONTENT,
          commentAnchorManager);
      contentSheetView.getSheetView().setCommentAnchorManager(commentAnchorManager);
      if (frozenSheetView != null) {
        registerSection(frozenSheetView.getSheetView(),
            SheetTileBoard.SheetSections.FROZEN_SHEET,
            commentAnchorManager);
        frozenSheetView.getSheetView().setCommentAnchorManager(commentAnchorManager);
      }
      if (frozenColsSheetView != null) {
        registerSection(frozenColsSheetView.getSheetView(),
            SheetTileBoard.SheetSections.FROZEN_COLS,
            commentAnchorManager);
        frozenColsSheetView.getSheetView().setCommentAnchorManager(commentAnchorManager);
      }
      if (frozenRowsSheetView != null) {
        registerSection(frozenRowsSheetView.getSheetView(),
            SheetTileBoard.SheetSections.FROZEN_ROWS,
            commentAnchorManager);
        frozenRowsSheetView.getSheetView().setCommentAnchorManager(commentAnchorManager);
      }
    }
  }

  /**
   * Does nothing until the content view exists and has been added to zoomView.
   */
  public final void updateViewport() {
      if (contentSheetView != null && zoomView.getChildCount() > 0) {
          MosaicView sheetView = contentSheetView.getSheetView();
          sheetView.setViewArea(zoomView.getVisibleArea());
          sheetView.updateZoom(zoomLevel);
          // Copies only the vertical offset to the vertical strip and only the horizontal offset
          // to the horizontal strip, so the headers stay in line with the content.
          verticalScrollView.scrollTo(0, zoomView.getScrollY());
          horizontalScrollView.scrollTo(zoomView.getScrollX(), 0);
          updateColumnHeaders();
          updateRowHeaders();
          updateCornerView();
      }
  }

  public final void applyZoom(float zoom) {
    // Uses totalWidth as it is on entry, before updateFrozenState can call selectSheet and change
    // it.
    int zoomPivotOffset = (int) (zoom * (float) totalWidth);
    // May drop or restore the frozen sections for this zoom before the layouts are scaled.
    updateFrozenState(zoom);

    contentLayout.setScaleX(zoom);
    contentLayout.setScaleY(zoom);

    horizontalHeaderLayout.setScaleX(zoom);
    horizontalHeaderLayout.setScaleY(zoom);

    verticalHeaderLayout.setScaleX(zoom);
    verticalHeaderLayout.setScaleY(zoom);

    // Right-to-left sheets pivot at the view width less the scaled header width: width 1080,
    // totalWidth 300 and zoom 2 give 480. Left-to-right sheets, or no sheet selected yet, pivot at
    // 0.
    int zoomPivotX = currentSheet == null ? 0 : (currentSheet.rightToLeft ? getWidth() - zoomPivotOffset : 0);
    zoomView.setZoom(zoom, zoomPivotX, 0.0f);
  }

  /**
   * Requires currentSheet and the inflated views. Both header mosaics are re-initialized on every
   * call. Each frozen section is shown and loaded when its count is positive, and otherwise hidden
   * and detached; the content section is loaded in every case, last.
   */
  public final void updateSections() {
      // A strip 100 wide and as tall as all the rows.
      columnHeaderMosaic.initialize(new Dimensions(100, frozenHeight),
          DefaultTileSettings.executor, new HeaderBitmapSource(false, 100, frozenHeight, currentSheet, columnHeaderMosaic, false));
      columnHeaderMosaic.setDoNotRequestPageBitmap();

      // A strip as wide as all the columns and 50 tall.
      rowHeaderMosaic.initialize(new Dimensions(frozenWidth, 50), DefaultTileSettings.executor,
          new HeaderBitmapSource( true,frozenWidth, 50, currentSheet, rowHeaderMosaic, false));
      rowHeaderMosaic.setDoNotRequestPageBitmap();

      int frozenBottomRightWidth;
      int frozenBottomRightHeight;

      if (currentSheet.frozenRows > 0) {
          ((View) frozenRowsSheetView).setVisibility(View.VISIBLE);
          frozenRowsMosaic.setVisibility(View.VISIBLE);
          // Frozen rows span every column but only the frozen row axis.
          frozenRowsSheetView.loadSheet(
              DefaultTileSettings.executor,
              new SheetTileRequester(this, currentSheet.index, frozenRowsSheetView.getSheetView(),
                  SheetTileBoard.SheetSections.FROZEN_ROWS, frozenRowSections),
              currentSheet.columnAxis,
              currentSheet.frozenRowAxis,
              SheetTileBoard.SheetSections.FROZEN_ROWS,
              dataSource, currentSheet.index, sheetManager, zoomView.zoomScroll);
          // The mosaic beside the frozen rows is 100 wide and as tall as the frozen rows.
          frozenBottomRightWidth = 100;
          frozenBottomRightHeight = totalHeight - 50;

          frozenRowsMosaic.initialize(new Dimensions(frozenBottomRightWidth, frozenBottomRightHeight),
              DefaultTileSettings.executor,
              new HeaderBitmapSource(false, frozenBottomRightWidth, frozenBottomRightHeight, currentSheet,
              frozenRowsMosaic, true));
      } else {
          ((View) frozenRowsSheetView).setVisibility(View.GONE);
          frozenRowsSheetView.onDetach();
          frozenRowsMosaic.setVisibility(View.GONE);
      }

      if (currentSheet.frozenCols > 0) {
          // In right-to-left mode, moves the column header mosaic to child index 1; the guard
          // ensures the layout holds at least two children.
          if (currentSheet.rightToLeft && verticalHeaderLayout.getChildCount() > 1) {
              verticalHeaderLayout.removeView(columnHeaderMosaic);
              verticalHeaderLayout.addView(columnHeaderMosaic, 1);
          }
          ((View) frozenColsSheetView).setVisibility(View.VISIBLE);
          frozenColsMosaic.setVisibility(View.VISIBLE);
          // Frozen columns use only the frozen column axis but span every row.
          frozenColsSheetView.loadSheet(
              DefaultTileSettings.executor,
                  new SheetTileRequester(this, currentSheet.index, frozenColsSheetView.getSheetView(),
                          SheetTileBoard.SheetSections.FROZEN_COLS, frozenColSections),
                      currentSheet.frozenColumnAxis,
                      currentSheet.rowAxis,
                      SheetTileBoard.SheetSections.FROZEN_COLS,
                  dataSource, currentSheet.index, sheetManager, this.zoomView.zoomScroll);

          // The frozen columns' width by the 50-tall header height.
          frozenBottomRightWidth = totalWidth - 100;
          frozenBottomRightHeight = 50;

          frozenColsMosaic.initialize(new Dimensions(frozenBottomRightWidth, frozenBottomRightHeight),
              DefaultTileSettings.executor,
              new HeaderBitmapSource(true, frozenBottomRightWidth, frozenBottomRightHeight,
                  currentSheet, frozenColsMosaic, true));
      } else {
          ((View) frozenColsSheetView).setVisibility(View.GONE);
          frozenColsSheetView.onDetach();
          frozenColsMosaic.setVisibility(View.GONE);
      }

      // The corner is loaded only when both counts are positive, and it uses both frozen axes.
      if (!(currentSheet.frozenRows <= 0 || currentSheet.frozenCols <= 0)) {
          if (currentSheet.rightToLeft && frozenSheetContainer.getChildCount() > 1) {
              frozenSheetContainer.removeView(frozenRowsMosaic);
              frozenSheetContainer.addView(frozenRowsMosaic, 1);
          }
          ((View) frozenSheetView).setVisibility(View.VISIBLE);
          frozenSheetView.loadSheet(
                  DefaultTileSettings.executor,
                  new SheetTileRequester(this, currentSheet.index, frozenSheetView.getSheetView(),
                          SheetTileBoard.SheetSections.FROZEN_SHEET, frozenSheetSections),
                  currentSheet.frozenColumnAxis,
                  currentSheet.frozenRowAxis,
                  SheetTileBoard.SheetSections.FROZEN_SHEET,
                  dataSource, currentSheet.index, sheetManager, zoomView.zoomScroll);
      } else {
          ((View) frozenSheetView).setVisibility(View.GONE);
          frozenSheetView.onDetach();
      }
      // Content uses the full column and row axes.
      contentSheetView.loadSheet(
              DefaultTileSettings.executor,
              new SheetTileRequester(this, currentSheet.index, contentSheetView.getSheetView(),
                      SheetTileBoard.SheetSections.SHEET_CONTENT, sheetContentSections),
              currentSheet.columnAxis,
              currentSheet.rowAxis,
              SheetTileBoard.SheetSections.SHEET_CONTENT,
              dataSource, currentSheet.index, sheetManager, zoomView.zoomScroll);
  }

  /**
   * Requires the context to be an Activity in order to read display metrics. The frozen extent is
   * capped at 60% of the display, so a 1080 by 2400 display gives 648 by 1440.
   */
  public final void updateFrozenState(float zoom) {
      if (currentSheet != null) {
          DisplayMetrics displayMetrics = new DisplayMetrics();
          ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
          float maxFrozenWidth = displayMetrics.widthPixels * 0.6f;
          float maxFrozenHeight = displayMetrics.heightPixels * 0.6f;
          int index = currentSheet.index;

          // If an overlay is stored in originalOverlays, it is put back into overlays[index] when
          // isPastFrozen holds. Otherwise unfreezeOverlay is called when isPastFrozen does not
          // hold. Both paths call selectSheet, which recomputes sizes and reloads every section.
          if (sheetManager.originalOverlays.containsKey(index)) {
              if (sheetManager.isPastFrozen(index, maxFrozenWidth, maxFrozenHeight, zoom)) {
                  String.format("Re-enabling frozen sections at zoom %s", zoom);
                  SheetOverlay originalOverlay = sheetManager.originalOverlays.remove(index);
                  if (originalOverlay != null) {
                      sheetManager.overlays[index] = originalOverlay;
                  }
                  selectSheet(index);
              }
          } else if (!sheetManager.isPastFrozen(index, maxFrozenWidth, maxFrozenHeight, zoom)) {
              String.format("Disabling frozen sections at zoom %s", zoom);
              sheetManager.unfreezeOverlay(index);
              selectSheet(index);
          }
      }
  }

    public final void scheduleRefresh() {
        // Right-to-left sheets post their refresh to the main thread's queue; left-to-right sheets
        // update the content, headers and corner right away.
        if (currentSheet.rightToLeft) {
            Runnable runnable = new ScrollToEndRunnable(this);
            MainThreadUtils.mainHandler.post(runnable);
        } else {
            MosaicView mosaicView = contentSheetView.getSheetView();
            mosaicView.setViewArea(zoomView.getVisibleArea());
            mosaicView.updateZoom(zoomLevel);
            updateColumnHeaders();
            updateRowHeaders();
            updateCornerView();
        }
        // Runs immediately, even when the right-to-left refresh has only been posted.
        applyCommentAnchors();
    }

    /**
     * Acts only when clearTilesEnabled is on. The four section holders must already exist, because
     * only the mosaics they return and the four strip mosaics are null-checked.
     */
    public final void releaseTiles() {
        if (ViewerFlags.clearTilesEnabled) {
            MosaicView mosaicView = contentSheetView.getSheetView();
            if (mosaicView != null) {
                mosaicView.clearTiles();
            }
            mosaicView = frozenSheetView.getSheetView();
            if (mosaicView != null) {
                mosaicView.clearTiles();
            }
            mosaicView = frozenColsSheetView.getSheetView();
            if (mosaicView != null) {
                mosaicView.clearTiles();
            }
            mosaicView = frozenRowsSheetView.getSheetView();
            if (mosaicView != null) {
                mosaicView.clearTiles();
            }
            mosaicView = columnHeaderMosaic;
            if (mosaicView != null) {
                mosaicView.clearTiles();
            }
            mosaicView = rowHeaderMosaic;
            if (mosaicView != null) {
                mosaicView.clearTiles();
            }
            mosaicView = frozenRowsMosaic;
            if (mosaicView != null) {
                mosaicView.clearTiles();
            }
            mosaicView = frozenColsMosaic;
            if (mosaicView != null) {
                mosaicView.clearTiles();
            }
        }
    }

    /**
     * Builds the four section views in code. Each is a plain SheetView, or an accessibility
     * wrapper when touch exploration is on at inflate time; that choice is not revisited. The
     * corner goes into frozenSheetContainer, frozen rows into horizontalHeaderLayout, frozen
     * columns into verticalHeaderLayout and the content into zoomView. Scroll bars are turned off
     * on the three frozen views.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        this.frozenColsMosaic = (MosaicView) this.contentLayout.findViewById(R.id.FrozenColumns);

        this.frozenSheetContainer = (LinearLayout) this.contentLayout.findViewById(R.id.FrozenSheet);

        this.frozenRowsMosaic = (MosaicView) this.contentLayout.findViewById(R.id.FrozenRows);
        Context context = getContext();
        SheetView sheetView = new SheetView(context);
        this.frozenSheetView = AccessibilityHelper.isTouchExplorationEnabled(context) ? new AccessibilitySheetSectionWrapper(context, sheetView) : sheetView;
        ((View) this.frozenSheetView).setHorizontalScrollBarEnabled(false);
        ((View) this.frozenSheetView).setVerticalScrollBarEnabled(false);
        this.frozenSheetContainer.addView((View) this.frozenSheetView);
        this.horizontalScrollView = (ObservableHorizontalScrollView) findViewById(R.id.HorizontalScrollView);
        context = getContext();
        sheetView = new SheetView(context);
        this.frozenRowsSheetView = AccessibilityHelper.isTouchExplorationEnabled(context) ? new AccessibilitySheetSectionWrapper(context, sheetView) : sheetView;

        ((View) this.frozenRowsSheetView).setHorizontalScrollBarEnabled(false);
        ((View) this.frozenRowsSheetView).setVerticalScrollBarEnabled(false);
        this.rowHeaderMosaic = (MosaicView) this.horizontalScrollView.findViewById(R.id.RowHeader);
        this.horizontalHeaderLayout = (LinearLayout) this.horizontalScrollView.findViewById(R.id.HorizontalHeader);
        this.horizontalHeaderLayout.addView((View) this.frozenRowsSheetView);

        this.verticalScrollView = (ObservableScrollView) findViewById(R.id.VerticalScrollView);
        context = getContext();
        sheetView = new SheetView(context);
        this.frozenColsSheetView = AccessibilityHelper.isTouchExplorationEnabled(context) ? new AccessibilitySheetSectionWrapper(context, sheetView) : sheetView;

        ((View) this.frozenColsSheetView).setHorizontalScrollBarEnabled(false);
        ((View) this.frozenColsSheetView).setVerticalScrollBarEnabled(false);
        this.columnHeaderMosaic = (MosaicView) this.verticalScrollView.findViewById(R.id.ColumnHeader);
        this.verticalHeaderLayout = (LinearLayout) this.verticalScrollView.findViewById(R.id.VerticalHeader);
        this.verticalHeaderLayout.addView((View) this.frozenColsSheetView);

        this.zoomView = (ZoomView) findViewById(R.id.ZoomView);
        // Holds the zoom between 0.5 and 3.
        this.zoomView.customZoomRange = true;
        this.zoomView.minZoom = 0.5f;
        this.zoomView.setMaxZoom(3.0f);

        // Zoom changes reach zoomListener, and each header scroll view reports its scrolls to its
        // own listener.
        this.zoomView.zoomScroll.addObserver(this.zoomListener);
        this.horizontalScrollView.setScrollViewListener(this.horizontalScrollListener);
        this.verticalScrollView.setScrollViewListener(this.verticalScrollListener);

        context = getContext();
        sheetView = new SheetView(context);

        this.contentSheetView = AccessibilityHelper.isTouchExplorationEnabled(context) ? new AccessibilitySheetSectionWrapper(context, sheetView) : sheetView;

        this.zoomView.addView((View) this.contentSheetView);

    }

    /**
     * Measures children only after a sheet is selected. The content area is the view size minus
     * the scaled header block, minus a further 5 pixels where cells are frozen. For example, width
     * 1080, totalWidth 300, zoom 1.5 and frozen columns give 1080 - 450 - 5 = 625.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (currentSheet != null) {
            int scaledWidth = (int) (((float) totalWidth) * zoomLevel);
            int scaledHeight = (int) (((float) totalHeight) * zoomLevel);

            int contentWidth = getWidth() - scaledWidth;
            if (currentSheet.frozenCols > 0) {
                contentWidth -= 5;
            }

            int contentHeight = getHeight() - scaledHeight;
            if (currentSheet.frozenRows > 0) {
                contentHeight -= 5;
            }

            // Measured at unscaled size because applyZoom scales it. In right-to-left mode it
            // pivots on the right edge, so it grows leftward.
            contentLayout.measure(totalWidth, totalHeight);
            contentLayout.setPivotX(currentSheet.rightToLeft ? (float) totalWidth : 0.0f);
            contentLayout.setPivotY(0.0f);

            zoomView.measure(contentWidth, contentHeight);
            zoomView.setPivotX(currentSheet.rightToLeft ? (float) contentWidth : 0.0f);
            zoomView.setPivotY(0.0f);

            horizontalScrollView.measure(contentWidth, scaledHeight);
            verticalScrollView.measure(scaledWidth, contentHeight);
        }
    }

    @Override
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        if (currentSheet != null) {
            setPivotX(currentSheet.rightToLeft ? (float) getWidth() : 0.0f);
            setPivotY(0.0f);
            // i5 and i6 are the scaled header block, i7 the scaled height of all rows, and i8 the
            // scaled width of all columns.
            int i5 = (int) (((float) totalWidth) * zoomLevel);
            int i6 = (int) (((float) totalHeight) * zoomLevel);
            int i7 = (int) (zoomLevel * ((float) frozenHeight));
            int i8 = (int) (zoomLevel * ((float) frozenWidth));

            // The content bottom is capped at the view height. The top skips the header block plus
            // a 5-pixel gap when rows are frozen: at zoom 1 with totalHeight 50, no frozen rows,
            // frozenHeight 3000 and height 1800, top is 50 and bottom is 1800.
            int bottom = Math.min(((i6 + i7) + (currentSheet.frozenRows > 0 ? 1 : 0) * 5), getHeight());
            int top = i6 + (currentSheet.frozenRows > 0 ? 5 : 0);

            int totalOffsetX = (i8 + i5) + (currentSheet.frozenCols > 0 ? 5 : 0);

            // At zoom 1 or below, the header layouts get unscaled sizes; above 1 they get scaled
            // sizes.
            if (zoomLevel <= 1.0f) {
                horizontalHeaderLayout.layout(0, 0, frozenWidth, totalHeight);
                verticalHeaderLayout.layout(0, 0, totalWidth, frozenHeight);
            } else {
                horizontalHeaderLayout.layout(0, 0, i8, i6);
                verticalHeaderLayout.layout(0, 0, i5, i7);
            }

            horizontalHeaderLayout.setPivotX(0.0f);
            horizontalHeaderLayout.setPivotY(0.0f);
            verticalHeaderLayout.setPivotX(0.0f);
            verticalHeaderLayout.setPivotY(0.0f);

            if (currentSheet.rightToLeft) {
                // The left edge is the width minus the full scaled extent, clamped to 0. The right
                // edge stops short of the header block and its gap at the right side.
                i8 = getWidth() > totalOffsetX ? getWidth() - totalOffsetX : 0;
                totalOffsetX = (getWidth() - i5) - (currentSheet.frozenCols > 0 ? 5 : 0);
                contentLayout.layout(getWidth() - totalWidth, 0, getWidth(), totalHeight);
                horizontalScrollView.layout(i8, 0, totalOffsetX, i6);
                verticalScrollView.layout(getWidth() - i5, top, getWidth(), bottom);
                if (currentSheet.frozenCols > 0) {
                    frozenColsMosaic.layout(0, 0, totalWidth - 100, 50);
                }

                zoomView.layout(i8, top, totalOffsetX, bottom);
            } else {
                // Width 1080, i5 150, i8 2000 and frozen columns give a right edge of 1080 and a
                // left edge of 155.
                i8 = Math.min(totalOffsetX, getWidth());
                totalOffsetX = currentSheet.frozenCols > 0 ? i5 + 5 : i5;
                contentLayout.layout(0, 0, totalWidth, totalHeight);
                horizontalScrollView.layout(totalOffsetX, 0, i8, i6);
                verticalScrollView.layout(0, top, i5, bottom);
                if (currentSheet.frozenCols > 0) {
                    frozenColsMosaic.layout(100, 0, totalWidth, 50);
                }

                zoomView.layout(totalOffsetX, top, i8, bottom);
            }

            // Laid out only when there are frozen rows and no frozen columns.
            if (!(currentSheet.frozenRows <= 0 || currentSheet.frozenCols != 0)) {
                frozenSheetContainer.layout(0, 50, 100, totalHeight);
            }
        }
    }

    /**
     * Applies the manager to every section view at once, so the views must already be inflated.
     */
    public void setCommentAnchorManager(SheetTileIndex sTIndex) {
        commentAnchorManager = sTIndex;
        applyCommentAnchors();
    }
}
