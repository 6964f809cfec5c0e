package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Hands a view's touches to a gesture detector; what the detector does not take, the view gets. */
public final class TouchListener implements View.OnTouchListener {
  private final GestureDetector detector;

  public TouchListener(GestureDetector detector) {
    this.detector = detector;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return detector.onTouchEvent(event);
  }
}
