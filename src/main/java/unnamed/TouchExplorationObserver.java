/*
 * Used below KitKat to watch the touch-exploration setting. The first handler drives callbacks,
 * and non-self changes schedule listener notification 50 ms later on the second.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class TouchExplorationObserver extends ContentObserver {
  private Handler handler;

  TouchExplorationObserver(Handler partHandler, Handler otherHandler) {
    super(partHandler);
    this.handler = otherHandler;
  }

  @Override
  public final void onChange(boolean selfChange) {
    if (!selfChange)
    {
      AccessibilityUtils.notifyListenersDelayed(handler);
    }
  }
}
