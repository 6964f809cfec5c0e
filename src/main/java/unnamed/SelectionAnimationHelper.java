/*
 * Shared helper for the selection animations. It holds the selection model, the overlay
 * controller, the activity with its resources, and the handle offset read once from a dimension.
 * Its static methods pick the icon view to animate and copy a view's pixels into a canvas.
 * startPreDrawAnimation either selects at once or schedules RevealAnimationPreDrawListener.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

import javax.inject.Inject;

/**
 * Selection animation code.
 */
public final class SelectionAnimationHelper {
  public final CachedSelectionModel selectionContext;
  public final AnimationOverlayController selectionOverlay;
  public final Activity activity;
  /**
   * Pixel size of drag_handle_offset, which both pre-draw listeners add to their overlay heights.
   */
  public final int handleOffset;
  public final Resources resources;
  public final FloatingHandleView.ActivityHolder handleBuilder;

  @Inject
  public SelectionAnimationHelper(
      AnimationOverlayController selectionOverlay,
      CachedSelectionModel selectionContext,
      Activity activity,
      FloatingHandleView.ActivityHolder handleBuilder) {
    this.selectionOverlay = selectionOverlay;
    this.selectionContext = selectionContext;
    this.activity = activity;
    this.handleBuilder = handleBuilder;
    this.resources = activity.getResources();
    this.handleOffset = resources.getDimensionPixelSize(R.dimen.drag_handle_offset);
  }

  /**
   * Checks for the thumbnail wrapper, then the collection icon, then the sharing icon collection,
   * and takes the first one found. When none is present it falls back to the view itself.
   */
  static View findAnimationTarget(View itemView) {
    View result = itemView;
    if (result.findViewById(R.id.icon_thumbnail_wrapper) != null) {
      result = result.findViewById(R.id.icon_thumbnail_wrapper);
    } else if (result.findViewById(R.id.entry_collection_icon) != null) {
      result = result.findViewById(R.id.entry_collection_icon);
    } else if (result.findViewById(R.id.sharing_icon_collection) != null) {
      result = result.findViewById(R.id.sharing_icon_collection);
    }
    return result;
  }

  /**
   * Moves the canvas by the target's screen offset from the source, then applies the target's
   * matrix between shifts of minus and plus its pivot. A source at (100, 200), a target at (110,
   * 215) and a pivot of (10, 10) first translate by (0, 5). Restoring the saved count leaves the
   * canvas unchanged for the next call.
   */
  static void drawViewInto(View sourceView, View targetView, Canvas canvas) {
    int icon = canvas.save();
    int[] startLocation = new int[2];
    int[] targetLocation = new int[2];
    sourceView.getLocationOnScreen(startLocation);
    targetView.getLocationOnScreen(targetLocation);
    Matrix matrix = targetView.getMatrix();
    float targetPivotX = targetView.getPivotX();
    float targetPivotY = targetView.getPivotY();
    canvas.translate(
        targetLocation[0] - startLocation[0] - targetPivotX,
        targetLocation[1] - startLocation[1] - targetPivotY);
    canvas.concat(matrix);
    canvas.translate(targetPivotX, targetPivotY);
    targetView.draw(canvas);
    canvas.restoreToCount(icon);
  }

  public final ListenableFuture<Void> startPreDrawAnimation(SelectionViewState.ViewHolder activeViews) {
    View itemView = activeViews.iconView;
    // Invalidating schedules a draw, so the pre-draw listener added below gets a pass in which to
    // run.
    itemView.invalidate();
    ListenableFuture<Void> result;
    // select() tells whether the model refuses the item (trashed and untrashed mixed, the limit
    // reached): a refused item goes to the model at once, which refuses and counts it, and the
    // future is already complete. An accepted one is selected by the reveal animation on the next
    // frame, which completes the future.
    if (selectionContext.select(activeViews.selectedItem, true)) {
      selectionContext.setItemSelected(activeViews.selectedItem, true);
      result = Futures.immediateFuture(null);
    } else {
      result = new SettableFuture<>();
      // The future is created here but completed only by the listener, so it is not done before
      // the item view's next pre-draw.
      itemView.getViewTreeObserver().addOnPreDrawListener(new RevealAnimationPreDrawListener(
          this, itemView, activeViews, (SettableFuture<Void>) result));
    }
    return result;
  }

}
