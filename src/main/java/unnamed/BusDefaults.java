package unnamed;

import android.os.Looper;

/** The settings the app's event buses are built with. */
public final class BusDefaults {
  private BusDefaults() {}

  /** Registration, unregistration and posting happen on the main thread only. */
  public static final BusCore.Enforcer ENFORCER = new BusCore.Enforcer() {
    @Override
    public void enforce(BusCore bus) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
        throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
      }
    }
  };
}
