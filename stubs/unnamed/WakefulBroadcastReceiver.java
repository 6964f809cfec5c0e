// Stand-in for the support library's WakefulBroadcastReceiver (relocated): starts a service while holding a wake lock that the service releases when done.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
  private static final String EXTRA_WAKE_LOCK_ID = "android.support.content.wakelockid";
  private static final SparseArray<PowerManager.WakeLock> ACTIVE_WAKE_LOCKS = new SparseArray<>();
  private static int nextId = 1;

  /** Starts the service the intent names and holds a wake lock until completeWakefulIntent. */
  public static ComponentName startWakefulService(Context context, Intent intent) {
    synchronized (ACTIVE_WAKE_LOCKS) {
      int id = nextId;
      nextId++;
      if (nextId <= 0) {
        nextId = 1;
      }
      intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
      ComponentName comp = context.startService(intent);
      if (comp == null) {
        return null;
      }
      PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
          "wake:" + comp.flattenToShortString());
      wl.setReferenceCounted(false);
      wl.acquire(60 * 1000);
      ACTIVE_WAKE_LOCKS.put(id, wl);
      return comp;
    }
  }

  /** Releases the wake lock taken for the intent; returns false if there was none. */
  public static boolean completeWakefulIntent(Intent intent) {
    int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
    if (id == 0) {
      return false;
    }
    synchronized (ACTIVE_WAKE_LOCKS) {
      PowerManager.WakeLock wl = ACTIVE_WAKE_LOCKS.get(id);
      if (wl != null) {
        wl.release();
        ACTIVE_WAKE_LOCKS.remove(id);
      }
      return true;
    }
  }
}
