package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A static utility class which caches one object per type for an Activity, kept in a retained
 * fragment.
 */
public final class SessionCache {
  /**
   * Cached objects are stored in fragments which are only garbage collected after the owning
   * activity has been completely destroyed.
   */
  public static final class SessionFragment extends Fragment {
    /**
     * One entry per Class key; a later type lookup returns the first stored object.
     */
    public Map<Class<?>, Object> sessionObjects;
    {
      this.sessionObjects = new HashMap<Class<?>, Object>();
    }
  }

  public static <T> T getOrCreate(Activity activity, Class<T> type, Provider<T> provider) {
    FragmentManager fm = activity.getFragmentManager();
    SessionFragment sessionFragment =
        (SessionFragment) fm.findFragmentByTag("SessionCache.SessionFragment");
    if (sessionFragment == null) {
      sessionFragment = new SessionFragment();
      // Retained so the map survives configuration changes of the activity.
      sessionFragment.setRetainInstance(true);
      fm.beginTransaction().add(sessionFragment, "SessionCache.SessionFragment").commit();
      // Adds the fragment at once, so a second call in the same pass finds it instead of adding
      // another.
      fm.executePendingTransactions();
    }
    Object object = sessionFragment.sessionObjects.get(type);
    // A provider that returns null is called again on each lookup, because null is never cached.
    if (object == null) {
      object = provider.get();
      sessionFragment.sessionObjects.put(type, object);
      return (T) object;
    }
    return (T) object;
  }
}
