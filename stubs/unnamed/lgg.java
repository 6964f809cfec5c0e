// Stand-in for Firebase's app object (obfuscated name): the process's default app, set up once.
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseOptions;

public final class lgg {
  private static lgg defaultApp;

  public final Context context;
  public final FirebaseOptions options;

  private lgg(Context context, FirebaseOptions options) {
    this.context = context;
    this.options = options;
  }

  /** Sets up the default app; a second call returns the app already set up. */
  public static synchronized lgg a(Context context, FirebaseOptions options) {
    if (defaultApp == null) {
      Context app = context.getApplicationContext();
      defaultApp = new lgg(app != null ? app : context, options);
    }
    return defaultApp;
  }
}
