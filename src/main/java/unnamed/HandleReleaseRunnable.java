/*
 * Finishes a drag of the floating handle. If a drag was in progress, it resets the state to
 * NOT_DRAGGING and, when a shadow animator exists, chooses one ending: hide the shadow after a
 * drop, animate it back onto the handle, or log an event and slide it out when dragging is enabled
 * and the handle was flung off screen. With no drag in progress, it just runs the hide runnable.
 * The drag session is cleared on every path, including exceptions.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.tracker.Tracker;

final class HandleReleaseRunnable implements Runnable {
  private HandlePostRunnable owner;
  HandleReleaseRunnable(HandlePostRunnable handlePostRunnable) { this.owner = handlePostRunnable; }
  @Override
  public final void run() {
    try {
      // The state is reset first, so a second release finds NOT_DRAGGING and only runs the hide
      // runnable.
      if (!owner.handleView.dragState.equals(FloatingHandleView.DragState.NOT_DRAGGING)) {
        owner.handleView.dragState = FloatingHandleView.DragState.NOT_DRAGGING;
        if (owner.handleView.dragAnimator != null) {
          if (!owner.handleView.dragEnabled || !owner.handleView.isFlungOffScreen()) {
            // DragEventHandler sets wasDragging on a drop, and in that case the shadow simply
            // disappears.
            if (owner.handleView.dragSession.wasDragging) {
              owner.handleView.dragAnimator.shadowView.setVisibility(View.INVISIBLE);
            } else {
              DragShadowAnimator dragShadowAnimator = owner.handleView.dragAnimator;
              Runnable runnable = owner.handleView.hideRunnable;
              dragShadowAnimator.prepareDrag();
              dragShadowAnimator.applyPosition();
              // Offsets are handle position minus shadow position. For example, a handle at x=100
              // and a shadow at x=160 give -60, pulling the shadow back onto the handle, and
              // hideRunnable runs when it arrives.
              dragShadowAnimator.animateTo(dragShadowAnimator.handleView.getX() - dragShadowAnimator.shadowView.getX(), dragShadowAnimator.handleView.getY() - dragShadowAnimator.shadowView.getY(), 1.0f, 0.8f, 1.0f, runnable);
            }
          } else {
            UiEventTracker actionTracker = owner.handleView.eventBus;
            TrackerEvent trackerEvent = FloatingHandleView.TRACKER_EVENT;
            actionTracker.tracker.trackEventWithParams(new TrackerSession(actionTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), trackerEvent);
            DragShadowAnimator dragShadowAnimator2 = owner.handleView.dragAnimator;
            Runnable runnable2 = owner.handleView.showRunnable;
            dragShadowAnimator2.prepareDrag();
            dragShadowAnimator2.applyPosition();
            ImageView imageView = dragShadowAnimator2.shadowView;
            // Slide the shadow off in the direction of the fling
            float f = (dragShadowAnimator2.velocityX >= 0.0f ? 1 : 0) != 0 ? dragShadowAnimator2.shadowSize.x : -dragShadowAnimator2.shadowSize.x;
            float[] fArr = new float[1];
            fArr[0] = f + dragShadowAnimator2.shadowView.getX();
            Animator objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, fArr);
            objectAnimator.addListener(new LayerTypeListener(imageView));
            AlphaAnimations.AnimatorBuilder animatorBuilder = new AlphaAnimations.AnimatorBuilder((ObjectAnimator) objectAnimator);
            animatorBuilder.interpolator = new LinearInterpolator();
            // showRunnable runs when the slide ends. The built animator is stored on
            // dragShadowAnimator so it can be reached later.
            animatorBuilder.listener = dragShadowAnimator2.new AnimationEnd(runnable2);
            // Slide duration comes from an integer resource of the shadow view's resources.
            animatorBuilder.duration = dragShadowAnimator2.shadowView.getResources().getInteger(17694720);
            Animator build = animatorBuilder.build();
            build.setStartDelay(0);
            build.start();
            dragShadowAnimator2.animator = build;
          }
        }
      } else {
        owner.handleView.hideRunnable.run();
      }
    } finally {
      // Dropped here on every path, so this drag's wasDragging cannot carry into the next one.
      owner.handleView.dragSession = null;
    }
  }
}
