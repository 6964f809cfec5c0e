package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** BroadcastReceiver which hands each broadcast to its subclass and then posts a startup event. */
public abstract class EventBroadcastReceiver extends BroadcastReceiver {

  /**
   * Called with the receiving context before the intent is handled.
   */
  public abstract void onReceiveContext(Context context);

  /** React to a broadcast intent. */
  public abstract void onReceiveIntent(Context context, Intent intent);

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The context hook always runs before the intent hook.
    onReceiveContext(context);
    onReceiveIntent(context, intent);

    // Posted after every broadcast, even when the subclass handled nothing.
    AppStartup.INSTANCE.tracker.post(new AppStartup.StartupTimes());
  }
}
