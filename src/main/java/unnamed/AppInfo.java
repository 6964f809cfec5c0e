package unnamed;

import android.content.Context;

/**
 * Class representing PrimesInitializer, application name an application context.
 *
 */
public final class AppInfo {
  /** An application name. */
  public final String name;

  /** An application context */
  public final Context context;

  public final PrimesInitializer options;

  /**
   * The name may be empty, in which case InitTask skips the named and context transmitters.
   */
  public AppInfo(PrimesInitializer options, String name, Context context) {
    this.options = options;
    this.name = name;
    this.context = context;
  }
}
