/*
 * Places two round handle views over a zoomed and scrolled page view at the ends of the current
 * page selection, and turns drags on them into a new selection. The constructor adds the handles
 * to the zoom view's parent, registers one observer on the zoom/scroll value and one on the
 * selection, then positions the handles once; each observer reruns updateHandles. place maps page
 * points to view pixels through pageScale, then applies zoom and scroll, and onDragHandle runs the
 * same chain backwards from raw screen coordinates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;
import com.google.android.apps.viewer.viewer.pdf.PaginatedView;
import com.google.android.apps.viewer.widget.ZoomView;

/**
 * The two drag handles at the ends of a text selection in the PDF viewer. They follow the
 * selection and the zoom/scroll of the document; dragging one asks the page for the selection
 * between the other end and the dragged point.
 */
public final class ScrollHelper<T> {
  private static final int HANDLE_SIZE_DP = 20;

  public final PageSelectionTracker selectionModel;
  public final ZoomView zoomView;
  public final PaginatedView paginatedView;
  public final ObservableSupport.BooleanListenerSet<ZoomView.ZoomScroll> zoomValue;
  public final Observable.Observer<ZoomView.ZoomScroll> zoomObserver;
  public final Observable.Observer<PageSelection> selectionObserver;
  public final ImageView startHandle;
  public final ImageView endHandle;

  public ScrollHelper(PageSelectionTracker selectionModel, ZoomView zoomView,
      PaginatedView paginatedView) {
    this.selectionModel = selectionModel;
    this.zoomView = zoomView;
    this.paginatedView = paginatedView;
    this.zoomValue = zoomView.zoomScroll;
    Context context = zoomView.getContext();
    startHandle = createHandle(context, true);
    endHandle = createHandle(context, false);
    ViewGroup parent = (ViewGroup) zoomView.getParent();
    // The handles carry FrameLayout layout params and are positioned by translation from the
    // parent's origin, so they are only added to a FrameLayout parent.
    if (parent instanceof FrameLayout) {
      parent.addView(startHandle);
      parent.addView(endHandle);
    }
    zoomObserver = new Observable.Observer<ZoomView.ZoomScroll>() {
      @Override
      public void onChanged(ZoomView.ZoomScroll oldValue, ZoomView.ZoomScroll newValue) {
        updateHandles();
      }
    };
    selectionObserver = new Observable.Observer<PageSelection>() {
      @Override
      public void onChanged(PageSelection oldValue, PageSelection newValue) {
        updateHandles();
      }
    };
    // The observers are registered only after both handles exist, because updateHandles touches
    // them; the call after this places the handles for the state already present.
    zoomValue.addObserver(zoomObserver);
    selectionModel.selection.addObserver(selectionObserver);
    updateHandles();
  }

  private ImageView createHandle(Context context, final boolean isStart) {
    ImageView handle = new ImageView(context);
    ShapeDrawable dot = new ShapeDrawable(new OvalShape());
    dot.getPaint().setColor(Color.rgb(0x42, 0x85, 0xF4));
    // The size is scaled by screen density, so a density of 2 gives 40-pixel handles.
    int size = (int) (HANDLE_SIZE_DP * context.getResources().getDisplayMetrics().density);
    dot.setIntrinsicWidth(size);
    dot.setIntrinsicHeight(size);
    handle.setImageDrawable(dot);
    handle.setLayoutParams(new FrameLayout.LayoutParams(size, size));
    // A handle stays hidden until updateHandles finds a selection to place it on.
    handle.setVisibility(View.GONE);
    handle.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return onDragHandle(isStart, event);
      }
    });
    return handle;
  }

  /** The page's scale: view pixels (unzoomed) per page point. */
  private float pageScale(int page) {
    int pageWidth = paginatedView.pageDimensions[page].width;
    // A page width of zero would divide by zero, so the scale falls back to 1; a view 1000 pixels
    // wide over a page 500 points wide gives 2.
    return pageWidth > 0 ? (float) paginatedView.getWidth() / pageWidth : 1f;
  }

  /** Places the handles at the ends of the selection, or hides them. */
  void updateHandles() {
    PageSelection selection = selectionModel.selection.get();
    ZoomView.ZoomScroll zoom = zoomValue.get();
    // Selections on pages at or past addedPages are hidden, so place reads pageTops only for pages
    // already added.
    if (selection == null || selection.rects == null || selection.rects.isEmpty() || zoom == null
        || selection.page >= paginatedView.addedPages) {
      startHandle.setVisibility(View.GONE);
      endHandle.setVisibility(View.GONE);
      return;
    }
    // The start handle goes at the bottom-left of the first rectangle and the end handle at the
    // bottom-right of the last.
    Rect first = selection.rects.get(0);
    Rect last = selection.rects.get(selection.rects.size() - 1);
    place(startHandle, selection.page, first.left, first.bottom, zoom, true);
    place(endHandle, selection.page, last.right, last.bottom, zoom, false);
  }

  private void place(ImageView handle, int page, int x, int y, ZoomView.ZoomScroll zoom,
      boolean alignRight) {
    float scale = pageScale(page);
    float viewX = x * scale;
    float viewY = paginatedView.topPadding + paginatedView.pageTops[page] + y * scale;
    int size = handle.getLayoutParams().width;
    // The end handle is shifted left by its own width so its right edge meets the selection end.
    // For viewX 100, zoom 2, scrollX 50, a zoom view left of 0 and size 40, the end handle's left
    // is 200 - 50 - 40 = 110.
    float left = viewX * zoom.zoom - zoom.scrollX + zoomView.getLeft() - (alignRight ? size : 0);
    float top = viewY * zoom.zoom - zoom.scrollY + zoomView.getTop();
    handle.setTranslationX(left);
    handle.setTranslationY(top);
    handle.setVisibility(View.VISIBLE);
  }

  /** Dragging a handle: the selection runs from the other end to the touched point. */
  private boolean onDragHandle(boolean isStart, MotionEvent event) {
    PageSelection selection = selectionModel.selection.get();
    ZoomView.ZoomScroll zoom = zoomValue.get();
    if (selection == null || zoom == null) {
      return false;
    }
    // Every other action, including the down that starts the gesture, is consumed without changing
    // the selection.
    if (event.getActionMasked() != MotionEvent.ACTION_MOVE
        && event.getActionMasked() != MotionEvent.ACTION_UP) {
      return true;
    }
    int[] origin = new int[2];
    zoomView.getLocationOnScreen(origin);
    float scale = pageScale(selection.page);
    // Inverts place: for raw x 310, origin 0, scrollX 50 and zoom 2, viewX is 180, and with a page
    // scale of 2 the page x is 90.
    float viewX = (event.getRawX() - origin[0] + zoom.scrollX) / zoom.zoom;
    float viewY = (event.getRawY() - origin[1] + zoom.scrollY) / zoom.zoom
        - paginatedView.topPadding - paginatedView.pageTops[selection.page];
    // The point is always taken relative to the selection's page, even when the finger is over
    // another page.
    SelectionBoundary dragged = SelectionBoundary.atPoint((int) (viewX / scale), (int) (viewY / scale));
    // Only the dragged end moves; the other end keeps its current boundary.
    SelectionBoundary start = isStart ? dragged : selection.start;
    SelectionBoundary stop = isStart ? selection.stop : dragged;
    selectionModel.onSelectionChanged(start, stop);
    return true;
  }
}
