package unnamed;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * A {@link Runnable} to hide the on-screen keyboard for an activity.
 */
public final class HideKeyboardRunnable implements Runnable {

  private Activity activity;

  public HideKeyboardRunnable(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    ((InputMethodManager) activity.getSystemService("input_method"))
        .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
  }
}
