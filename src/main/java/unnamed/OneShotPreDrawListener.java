package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action on the view's next pre-draw, once, then removes itself; it also removes itself
 * if the view leaves the window first.
 */
final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
  private final View view;
  private final Runnable action;
  private ViewTreeObserver viewTreeObserver;

  OneShotPreDrawListener(View view, Runnable action) {
    this.view = view;
    this.action = action;
    this.viewTreeObserver = view.getViewTreeObserver();
  }

  @Override
  public final boolean onPreDraw() {
    removeListener();
    action.run();
    return true;
  }

  /** Removes the listener from the tree it was added to, or from the view's current one. */
  private void removeListener() {
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.removeOnPreDrawListener(this);
    } else {
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    view.removeOnAttachStateChangeListener(this);
  }

  @Override
  public final void onViewAttachedToWindow(View v) {
    viewTreeObserver = v.getViewTreeObserver();
  }

  @Override
  public final void onViewDetachedFromWindow(View v) {
    removeListener();
  }
}
