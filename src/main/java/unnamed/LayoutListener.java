package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells the survey's host each time an answer page's view is laid out again (as when the keyboard
 * opens over an open-text answer), so it can fit its window to the page.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public Callback host;
  public View view;

  @Override
  public final void onGlobalLayout() {
    if (host != null && view != null) {
      host.onAnswerLaidOut(view);
    }
  }

  /** The survey's host. */
  public interface Callback {
    void onAnswerLaidOut(View view);
  }
}
