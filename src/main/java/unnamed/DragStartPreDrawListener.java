package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * Sets up and begins a drag and drop session when predraw occurs.
 */
public final class DragStartPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final FloatingHandleView handleView;
  public final ClipData dragData;
  public final View.DragShadowBuilder shadowBuilder;

  DragStartPreDrawListener(FloatingHandleView handleView,
      ClipData dragData, View.DragShadowBuilder shadowBuilder) {
    this.handleView = handleView;
    this.dragData = dragData;
    this.shadowBuilder = shadowBuilder;
  }

  /**
   * The listener removes itself first so it fires once. The drag start is posted to run after this
   * pass instead of inside the draw callback.
   */
  @Override
  public final boolean onPreDraw() {
    // Remove predraw listener and then immediately post the
    // startDrag call to the UI thread queue.
    handleView.getViewTreeObserver().removeOnPreDrawListener(this);
    ((Activity) handleView.getContext()).runOnUiThread(new StartSystemDragRunnable(this));

    // Cancel the current draw pass.
    return false;
  }
}
