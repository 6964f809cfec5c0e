/*
 * Begins a handle drag only while the handle is attached. It performs haptic feedback, wraps a
 * selection URI in clip data labelled with the count text, starts a fresh DragSession and sets the
 * state to STARTING. A pre-draw listener then takes over with the clip data and shadow.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

public final class DragStartRunnableAlt implements Runnable {
  private FloatingHandleView handleView;
  public DragStartRunnableAlt(FloatingHandleView handle) { this.handleView = handle; }
  @Override
  public final void run() {
    FloatingHandleView handleView = this.handleView;
    boolean z = true;
    // Before API 19 there is no attachment check, so z stays true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      z = handleView.isAttachedToWindow();
    }
    if (z) {
      handleView.performHapticFeedback(0);
      ClipData.Item item = new ClipData.Item(Uri.parse("drive:///current-selection"));
      ClipData clipData = new ClipData(new ClipDescription(handleView.countText.getText(), new String[0]), item);
      // A new session per drag means wasDragging starts false each time.
      handleView.dragSession = handleView.new DragSession();
      // Falls back to a default shadow of the handle when no drag animator exists.
      View.DragShadowBuilder dragShadowBuilder = handleView.dragAnimator == null ? new View.DragShadowBuilder(handleView) : handleView.dragAnimator.shadow;
      handleView.dragState = FloatingHandleView.DragState.STARTING;
      handleView.getViewTreeObserver().addOnPreDrawListener(new DragStartPreDrawListener(handleView, clipData, dragShadowBuilder));
    }
  }
}
