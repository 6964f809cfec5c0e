// Stand-in for Firebase's app object (obfuscated name): the process's default app, set up once.
package unnamed;

import android.content.Context;

public final class lgg {
  private static lgg defaultApp;

  public final Context context;
  public final lgj options;

  private lgg(Context context, lgj options) {
    this.context = context;
    this.options = options;
  }

  /** Sets up the default app; a second call returns the app already set up. */
  public static synchronized lgg a(Context context, lgj options) {
    if (defaultApp == null) {
      Context app = context.getApplicationContext();
      defaultApp = new lgg(app != null ? app : context, options);
    }
    return defaultApp;
  }
}
