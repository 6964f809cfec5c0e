package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;

/**
 * A scrolling headerView which moves between listview and sticky overlaid behavior.
 */
public final class OverlayHeader {

  /** Visible bounds of the view at the top of the list. */
  public final Rect headerBounds = new Rect();

  /** Whether the headerView is active. */
  public boolean headerScrolling = false;

  /** Listener to notify when the offset of the headerView has changed. */
  public OffsetListener offsetListener;

  /** Amount the headerView is scrolling by while in scrolling mode. */
  public float offset = 1f;

  /** The scrollView in which the headerView lives. */
  public final View scrollHeader;

  /**
   * Amount needed to scroll before the header is overlaid. Initialized to zero.
   */
  public int scrollRange;

  /** Visible bounds of the scroll header. */
  public final Rect scrollHeaderBounds = new Rect();

  /** The view overlaid over the content, or null if there is none. */
  public final View overlayView;

  /** Whether or not this headerView is currently overlaid over the content. */
  private boolean overlaid = false;

  /** {@link HeaderListAdapter} to control the data set. */
  public final HeaderListAdapter mergeAdapter;

  /**
   * Whether or not we should scroll the scroll header itself, or another child view of scrollview
   * that attained focus.
   */
  public boolean useScrollHeader;

  /**
   * The currently focused view (if any).
   */
  public View activeView;

  /** A default, {@link AbsListView.OnScrollListener} that monitors whether the defining event has
   * occurred, and what the headerView offset is if in scrolling mode.
   */
  public final AbsListView.OnScrollListener scrollListener = new HeaderScrollListener(OverlayHeader.this);

  /** The listener set for automatic toggling of the overlaid/non-overlaid state. */
  private HeaderStateSetter stateListener;

  /** A listener that updates the overlay position before a draw. */
  private final ViewTreeObserver.OnPreDrawListener preDrawListener =
      new HeaderPreDrawListener(OverlayHeader.this);

  /** Rect for reuse to store the visible bounds of a view in the scrollheader. */
  private Rect viewRect = new Rect();

  /** Rect for reuse to store the visible bounds of the header view. */
  private Rect overlayRect = new Rect();

  /** A callback object for setting visibility and computing scroll range. */
  public final ScrollPositionCallback callback;

  /**
   * Construct an {@link OverlayHeader}.
   * @param scrollHeader The header. Must be specified if overlayView is specified.
   * @param overlayView The view to overlay the header onto.
   * @param stateSetter callback for closing trigger on scroll position.
   */
  public OverlayHeader(HeaderHolder holder,
      View scrollHeader, View overlayView, HeaderStateSetter stateSetter) {
    callback = new ScrollPositionCallback(this);

    this.scrollHeader = scrollHeader;
    this.overlayView = overlayView;
    this.stateListener = stateSetter;

    // Throws when overlayView is given without scrollHeader; a null overlayView is always
    // accepted.
    if (!(overlayView == null || scrollHeader != null)) {
      throw new IllegalArgumentException(String.valueOf("If scrollheader is specified, so must overlay"));
    }

    HeaderListAdapter.HeaderBinding binding = new HeaderListAdapter.HeaderBinding(OverlayHeader.this, holder);

    // The header starts out closed only if the offset is zero.
    boolean close = (offset == 0);

    // stateSetter must be non-null here, although applyOffset later tolerates a null listener.
    stateSetter.setHeaderState(close);

    mergeAdapter = new HeaderListAdapter(binding);
    // A zero range means no scrolling distance yet, so applyOffset gets 0 from the listeners until
    // a range arrives.
    scrollRange = 0;
    // Clears the initial placeholder at once and tells any observers the data set changed.
    if (mergeAdapter.showPlaceholder) {
      mergeAdapter.showPlaceholder = false;
      mergeAdapter.observable.notifyChanged();
    }
  }

  /**
   * Applies the offset, updating the overlaid state and notifying the offset listener.
   * @param offset the new offset.
   */
  final void applyOffset(float offset) {
    // Any offset at or below zero counts as overlaid; the state listener fires only when this
    // flips.
    boolean overlaid = (offset <= 0);
    if (stateListener != null && overlaid != this.overlaid) {
      this.overlaid = overlaid;
      stateListener.setHeaderState(this.overlaid);
    }
    this.offset = offset;
    // Without an overlay view the scroll header itself is shown or hidden to mirror the overlaid
    // state.
    if (overlayView == null && scrollHeader != null) {
      Views.setViewsVisible(this.overlaid, scrollHeader);
    }

    if (offsetListener != null) {
      offsetListener.onOffsetChanged(offset);
    }
  }

  /**
   * Update scroll position following a draw or layout.
   * Follows the scroll header if useScrollHeader is set, otherwise the active view.
   */
  final boolean updateActiveView() {
    // Nothing is tracked until a scroll callback sets activeView.
    if (activeView == null) {
      return false;
    }

    if (useScrollHeader) {
      return updateOverlayPosition(scrollHeader);
    } else {
      return updateOverlayPosition(activeView);
    }
  }

  /**
   * Aligns the overlay with the bottom of the given view. Returns false if layout is not ready.
   */
  final boolean updateOverlayPosition(View scrollHeader) {
    // Returns true here because there is nothing to align, not because layout is done.
    if (overlayView == null || scrollHeader == null) {
      return true;
    }

    // Compute position relative to headerView.
    scrollHeader.getGlobalVisibleRect(viewRect);
    if (viewRect.isEmpty()) {
      // The headerView is not laid out. Abort.
      return false;
    }
    overlayView.getGlobalVisibleRect(overlayRect);
    // Only this branch and the height mismatch below reschedule; an empty header rect simply
    // returns false.
    if (overlayRect.isEmpty()) {
      // The overlayView is not laid out yet; retry before the next draw.
      schedulePositionUpdate();
      return false;
    }

    if (mergeAdapter.getCount() == 0) {
      // The adapter is empty - reset the overlay translation.
      overlayView.setTranslationY(0);
      return true;
    }

    // Uses the requested layout height, which must equal the measured height before aligning.
    int headerHeight = overlayView.getLayoutParams().height;

    if (headerHeight == 0) {
      // No placeholder height yet - reset the overlay translation.
      overlayView.setTranslationY(0);
      return true;
    }

    if (headerHeight != overlayView.getMeasuredHeight()) {
      // Layout has not completed yet; retry before the next draw.
      schedulePositionUpdate();
      return false;
    }

    // Top of the overlay on screen, derived from its visible bottom minus its height.
    int currentViewHeight = overlayRect.bottom - overlayView.getMeasuredHeight();

    // Position of the view when not translated.
    int unAdjustedHeight = currentViewHeight + headerHeight;

    // Example: header bottom 300, overlay top 100, height 150 gives 300 - 250 = 50, shifting the
    // overlay down 50.
    int adjust = viewRect.bottom - unAdjustedHeight;
    if (adjust != 0) {
      // If the two pieces aren't aligned, apply modification to overlay view
      overlayView.setTranslationY(overlayView.getTranslationY() + adjust);

      // Only alignment to the real scroll header changes the offset; any other active view only
      // moves the overlay.
      if (scrollHeader == this.scrollHeader) {
        applyOffset((adjust >= 0) ? 1 : 0);
      }
    }
    return true;
  }

  /** Indicate that the layout changed and overlay view positions need to be checked. */
  public final void schedulePositionUpdate() {
    if (overlayView != null) {
      ViewTreeObserver vto = overlayView.getViewTreeObserver();
      // Removing before adding keeps the listener registered at most once.
      vto.removeOnPreDrawListener(preDrawListener);
      vto.addOnPreDrawListener(preDrawListener);
    } else {
      // Without an overlay view the update runs at once; the pre-draw listener then dereferences
      // overlayView.
      preDrawListener.onPreDraw();
    }
  }

  /**
   * Callback for positioning the overlay and receiving the height of the scroll region.
   */
  public static final class ScrollPositionCallback {
    private OverlayHeader owner;

    ScrollPositionCallback(OverlayHeader owner) {
      this.owner = owner;
    }

    /**
     * Receives the scroll range.
     * @param scrollView the view scrolled along with the header.
     * @param range Amount needed to scroll before overlay.
     */
    public void onScrollPosition(View scrollView, int range) {
      // A negative range is rejected before any state changes.
      if (range < 0) {
        throw new IllegalArgumentException();
      }
      owner.scrollRange = range;

      // A nonzero range keeps the placeholder row showing.
      boolean finished = (range != 0);
      if (owner.mergeAdapter.showPlaceholder != finished) {
        owner.mergeAdapter.showPlaceholder = finished;
        owner.mergeAdapter.observable.notifyChanged();
      }
      // Works only while the list reports the header row as visible; otherwise the offset drops to
      // 0.
      if (owner.headerScrolling) {
        if (scrollView == null) {
          throw new NullPointerException();
        }
        owner.headerScrolling = true;
        if (owner.scrollHeader != null) {
          // The offset follows the distance between the view and the scroll header.
          scrollView.getGlobalVisibleRect(owner.headerBounds);
          if (owner.scrollHeader.getVisibility() == View.GONE) {
            throw new IllegalStateException();
          }
          owner.scrollHeader.getGlobalVisibleRect(owner.scrollHeaderBounds);
          // How far the tracked view's bottom sits below the scroll header's bottom; zero or less
          // means fully overlaid.
          int distance = owner.headerBounds.bottom - owner.scrollHeaderBounds.bottom;
          if (distance <= 0) {
            owner.applyOffset(0);
            owner.activeView = owner.scrollHeader;
            owner.updateOverlayPosition(owner.scrollHeader);
          } else {
            owner.activeView = scrollView;
            owner.updateActiveView();
            if (distance >= owner.scrollRange) {
              // A zero range with positive distance gives 0, so the division below never divides
              // by zero.
              owner.applyOffset(owner.scrollRange == 0 ? 0 : 1);
            } else {
              // Example: distance 30 with range 120 gives offset 0.25.
              owner.applyOffset((float) distance / owner.scrollRange);
            }
          }
        } else {
          owner.applyOffset(1);
        }
      } else {
        owner.applyOffset(0);
      }
    }
  }

  /**
   * Sets the overlaid state on a {@link FolderThemeViewHeader}.
   */
  public static final class HeaderStateSetter {
    private FolderThemeViewHeader header;

    /**
     * Create a setter based on a {@link FolderThemeViewHeader}.
     */
    public HeaderStateSetter(FolderThemeViewHeader bar) {
      this.header = bar;
    }

    /**
     * Set the overlaid state.
     */
    public void setHeaderState(boolean overlaid) {
      this.header.visible = overlaid;
      if (this.header.headerView != null) {
        Views.setViewsVisible(overlaid, new View[] { this.header.headerView });
      }
    }
  }

  /** Interface for notifying listeners of dynamically adjusted headerView offset. */
  public interface OffsetListener {
    void onOffsetChanged(float offset);
  }

  public static final class HeaderHolder {
    public final FolderThemeViewHeader header;

    public HeaderHolder(FolderThemeViewHeader header) {
      this.header = header;
    }
  }
}
