/*
 * Shows an image that can be zoomed and panned. onContentsAvailable chains ImageLoadTask,
 * ImageDecodeFunction and ImageDecodeCallback to open the file, decode a sampled bitmap and
 * install it in mosaicView. When the image is larger than that bitmap, zoom changes seen by
 * ZoomScrollObserver round the zoom to a power of two, and TileRequester decodes sharper tiles
 * through TileDecodeTask and TileBitmapCallback. When discussions are loaded, a PageLinkIndex
 * supplies an overlay and turns taps into discussion links. Other taps toggle full screen.
 * destroyView drops the view and bitmap state and closes the descriptor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.ZoomView;

import java.io.FileOutputStream;
import java.util.List;

public final class ImageViewerFragment extends ViewerFragment implements Exportable, FullScreenController.FullScreenControllable, DiscussionListener {
  public Bitmap bitmap;
  public BitmapRegionDecoder regionDecoder;
  private String title;
  public ZoomView zoomView;
  public MosaicView mosaicView;
  /**
   * Supplies decoded tiles to mosaicView; ImageDecodeCallback passes it to the mosaic's initialize
   * call.
   */
  public final MosaicView.BitmapSource tileListener = new TileRequester(this);
  /**
   * Full image size, taken from the decode bounds or the bitmap. Used as the page size for tile
   * sampling and link layout.
   */
  public Dimensions imageDimensions;
  public final RealtimeStopwatch.CallbackBuilder statusLog = new RealtimeStopwatch.CallbackBuilder();
  /**
   * Set by ImageLoadTask and kept open only while a region decoder may read it.
   */
  public ParcelFileDescriptor fileDescriptor;
  public DiscussionOpener tapHandler;
  /**
   * Created when discussions load. While it is null, taps skip link hit tests and no overlay is
   * requested.
   */
  public PageLinkIndex tileProvider;
  public Drawable overlayDrawable;
  public FullScreenController fullScreenControl;
  private Observable.Observer<ZoomView.ZoomScroll> zoomObserver = new ZoomScrollObserver(this);
  /**
   * The budget is a sixth of the heap, capped at 64 MiB, then divided by 4. A 256 MiB heap gives
   * about 42.7 MiB, then about 10.7 MiB. A 512 MiB heap hits the cap and gives 16 MiB.
   */
  public static final long tileCacheBytes = Math.min(Runtime.getRuntime().maxMemory() / 6, 67108864L) / 4;

  public ImageViewerFragment() {}

  @Override
  public final void setFullScreenControl(FullScreenController controller) {
    if (controller == null) {
      throw new NullPointerException();
    }
    fullScreenControl = controller;
  }

  @Override
  protected final void onContentsAvailable(DisplayData displayData, Bundle savedInstanceState) {
    String.format("Viewer IMAGE (%s)", displayData.displayType);
    statusLog.mark("Got contents");
    this.title = displayData.name;
    // The same Rect goes to both the decode function and its callback, so the callback sees
    // whatever the decoder wrote into it.
    Rect imageBounds = new Rect();
    bitmap = null;
    ProgressFutures.submit(ProgressFutures.transform(new ImageLoadTask(this, displayData),
        new ImageDecodeFunction(this, imageBounds))).addCallback(new ImageDecodeCallback(this, imageBounds));
  }

  /**
   * The field is nulled after the attempt, so repeated calls do nothing; close errors are only
   * logged.
   */
  final void closeDescriptor() {
    if (fileDescriptor != null) {
      try {
        fileDescriptor.close();
      } catch (Exception e) {
        ViewerErrorLogger.logThrowable("ImageViewer", "Error closing ParcelFileDescriptor", e);
      }
      fileDescriptor = null;
    }
  }

  @Override
  public final ProgressFuture<Boolean> saveTo(FileOutputStream outputStream) {
    // Export writes nothing and completes at once with false.
    return new Futures.ImmediateFuture<>(false);
  }

  @Override
  public final int getFormatId() {
    return 1;
  }

  @Override
  public final void onHostAttached(DiscussionOpener host) {
    this.tapHandler = host;
  }

  @Override
  public final boolean isSaveable() {
    // A true result comes only after the bitmap has been sent to printing. Before KITKAT, or
    // before a bitmap exists, it returns false and prints nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      String.format("Image print not supported on SDK %d", new Object[]{Integer.valueOf(Build.VERSION.SDK_INT)});
      return false;
    }
    if (bitmap == null) {
      return false;
    }
    PrintDocumentHelper printHelper = new PrintDocumentHelper(getActivity());
    printHelper.impl.prepare();
    String label = "Print " + this.title;
    printHelper.impl.printBitmap(label, this.bitmap);
    String.format("Print %s bitmap", new Object[]{this.title});
    return true;
  }

  @Override
  public final DisplayType getDisplayType() {
    return DisplayType.IMAGE;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    this.zoomView = (ZoomView) inflater.inflate(R.layout.viewer_image, null);
    ZoomView zoomView = this.zoomView;
    zoomView.fitMode = 2;
    zoomView.initialZoomMode = 1;
    zoomView.fitOnLayout = true;
    zoomView.xOffsetType = 0;
    zoomView.allowOverscroll = true;
    zoomView.xScrollingDirection = 1;
    zoomView.yScrollingDirection = 1;
    zoomView.zoomingDirection = 1;
    // This observer is removed again in destroyView.
    this.zoomView.zoomScroll.addObserver(this.zoomObserver);
    this.mosaicView = ((MosaicView) this.zoomView.findViewById(R.id.mosaic_view));
    GestureTracker gestureTracker = new GestureTracker("ImageViewer", getActivity());
    this.mosaicView.setOnTouchListener(gestureTracker);
    // Taps on the mosaic reach ImageTapListener through this tracker.
    gestureTracker.listener = new ImageTapListener(this);
    return this.zoomView;
  }

  /**
   * Called both when decoding finishes and when discussions load. The guard means the links are
   * laid out, on page 0 at the full image size, by whichever of the two comes last.
   */
  final void requestTiles() {
    if ((tileProvider != null) && (viewState.value.equals(Viewer.ViewState.VIEW_READY))) {
      tileProvider.updatePage(0, imageDimensions, new OverlayDrawableListener(this), null);
    }
  }

  @Override
  public final void onDiscussionSelected(String discussionId) {
    if (tileProvider != null) {
      TileInfo tile = tileProvider.resolveLink(discussionId);
      // Ids that do not resolve, or tiles without an origin, leave the view where it is.
      if ((tile != null) && (tile.origin != null)) {
        Point o = tile.origin;
        zoomView.centerAt(o.x, o.y);
      }
    }
  }

  @Override
  public final void onDiscussionsLoaded(List<String> discussionIds) {
    if (ViewerFeatureFlags.discussions) {
      // The index is rebuilt on every load, and only when the discussions flag is on.
      tileProvider = new PageLinkIndex(discussionIds, 2);
      requestTiles();
    }
  }

  @Override
  protected final String getViewerName() {
    return "ImageViewer";
  }

  @Override
  public final void onEnter() {
    super.onEnter();
    // onExit clears the tiles, so re-entering reapplies the current zoom to request them again.
    // The zoom is read from the zoomed view's horizontal scale, or 1 if there is no zoomed view.
    if ((ViewerFeatureFlags.mosaicTiling) && (mosaicView != null) && (regionDecoder != null)) {
      float scale = zoomView.zoomedView != null ? zoomView.zoomedView.getScaleX() : 1.0F;
      if (scale > 0.0F) {
        mosaicView.updateZoom(roundToPowerOfTwo(scale));
      }
    }
  }

  @Override
  public final void onExit() {
    super.onExit();
    if ((ViewerFeatureFlags.mosaicTiling) && (mosaicView != null)) {
      mosaicView.clearTiles();
    }
  }

  @Override
  public final void destroyView() {
    if (zoomView != null) {
      zoomView.zoomScroll.removeObserver(zoomObserver);
      zoomView = null;
    }
    mosaicView = null;
    bitmap = null;
    regionDecoder = null;
    // A region decoder may have kept the descriptor open, so it is closed here after the decoder
    // reference is dropped.
    if (fileDescriptor != null) {
      closeDescriptor();
    }
    super.destroyView();
  }

  final class ImageTapListener extends GestureTracker.GestureHandler {
    private ImageViewerFragment imageViewer;

    ImageTapListener(ImageViewerFragment imageViewerFragment) {
      this.imageViewer = imageViewerFragment;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
      return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
      String discussionId = null;
      if (imageViewer.tileProvider != null) {
        // Hit test on page 0 at the tap point. The host is told even when nothing is hit, with a
        // null id. Only a hit skips the full-screen toggle.
        discussionId = imageViewer.tileProvider.hitTestLink((int) e.getX(), (int) e.getY(), 0);
        if (imageViewer.tapHandler != null) {
          imageViewer.tapHandler.openDiscussion(discussionId);
        }
        if (discussionId != null) {
            return true;  // we resolved this tap as a discussion lookup
        }
      }
      if(imageViewer.fullScreenControl != null) {
        imageViewer.fullScreenControl.toggleFullScreen();
      }
      return true;
    }
  }

  /**
   * Maps a zoom to the nearest power of two at or below 1: values above 1 give 1. The caller must
   * pass a value above 0.
   */
  static float roundToPowerOfTwo(float value) {
    if (value > 1.0F) {
      return 1.0F;
    }
    // p is 1 over the smallest power of two not below ceil(1/value). For 0.3: ceil(3.33)=4, 4-1=3
    // has 2 significant bits, 1<<2=4, so p=0.25. Since |0.25-0.3| < |0.5-0.3|, the result is 0.25.
    // For 0.45, p is also 0.25, but 0.5 is nearer, so the result is 0.5.
    float p = 1.0F / (1 << 32 - Integer.numberOfLeadingZeros((int) Math.ceil(1.0F / value) - 1));
    return Math.abs(p - value) < Math.abs(2.0F * p - value) ? p : 2.0F * p;
  }

  final class ZoomScrollObserver implements Observable.Observer<ZoomView.ZoomScroll> {
    private ImageViewerFragment imageViewer;

    ZoomScrollObserver(ImageViewerFragment imageViewerFragment) {
      this.imageViewer = imageViewerFragment;
    }

    @Override
    public final void onChanged(ZoomView.ZoomScroll oldState, ZoomView.ZoomScroll state) {
      // Tiles are updated only when a region decoder exists and the zoom is positive, which
      // roundToPowerOfTwo needs.
      if ((imageViewer.mosaicView != null) && (imageViewer.regionDecoder != null) && (state.zoom > 0.0F)) {
        imageViewer.mosaicView.setViewArea(imageViewer.zoomView.getVisibleArea());
        imageViewer.mosaicView.updateZoom(roundToPowerOfTwo(state.zoom));
      }
      // The overlay gets the raw zoom, not the rounded one.
      if ((imageViewer.overlayDrawable instanceof Scalable)) {
        ((Scalable) imageViewer.overlayDrawable).setScale(state.zoom);
      }
    }

    @Override
    public final String toString() {
      return "ImageViewer#zoomScrollObserver";
    }
  }

  final class TileRequester implements MosaicView.BitmapSource {
    final ImageViewerFragment imageViewer;

    TileRequester(ImageViewerFragment imageViewerFragment) {
      this.imageViewer = imageViewerFragment;
    }

    /**
     * Cancel and whole-page requests are ignored; only new tiles are decoded.
     */
    @Override
    public final void cancelTiles(Iterable<Integer> indices) {}

    @Override
    public final void requestPageBitmap(Dimensions viewArea) {}

    @Override
    public final void requestNewTiles(Dimensions viewArea, Iterable<DefaultTileSettings.MosaicTile> tiles) {
      if ((imageViewer.mosaicView != null) && (imageViewer.regionDecoder != null)) {
        // Compares the image width with the view area width. A 4000-pixel-wide image in a
        // 1000-pixel-wide area decodes tiles with sample size 4.
        int sampleSize = Math.round((float) imageDimensions.width / viewArea.width);
        for (DefaultTileSettings.MosaicTile tileListener : tiles) {
          ProgressFutures.submit(new TileDecodeTask(this, tileListener, sampleSize))
              .addCallback(new TileBitmapCallback(this, tileListener));
        }
      } else {
        Log.w("ImageViewer", String.format("Can't load tiles: mosaicView=%s brd=%s", new Object[]{imageViewer.mosaicView, imageViewer.regionDecoder}));
      }
    }
  }

}
