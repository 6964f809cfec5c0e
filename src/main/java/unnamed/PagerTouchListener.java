/*
 * Controls whether the pager's parents may intercept touches while this view is being touched: a
 * move blocks interception, and lifting or cancelling allows it again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.docs.welcome.WelcomeFragment;

public final class PagerTouchListener implements View.OnTouchListener {

  private WelcomeFragment welcomeFragment;

  public PagerTouchListener(WelcomeFragment welcomeFragment) {
    this.welcomeFragment = welcomeFragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    WelcomeFragment welcomeFragment = this.welcomeFragment;
    switch (event.getAction()) {
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        ((ViewGroup) welcomeFragment.pager).requestDisallowInterceptTouchEvent(false);
        break;
      case MotionEvent.ACTION_MOVE:
        ((ViewGroup) welcomeFragment.pager).requestDisallowInterceptTouchEvent(true);
        break;
    }
    // Returning true consumes every event, including the down event, so the view keeps receiving
    // the rest of each gesture.
    return true;
  }
}
