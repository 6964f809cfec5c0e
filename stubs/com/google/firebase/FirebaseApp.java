// Stand-in for Firebase's app object (FirebaseApp): the process's default app, set up once.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
  private static FirebaseApp defaultApp;

  public final Context context;
  public final FirebaseOptions options;

  private FirebaseApp(Context context, FirebaseOptions options) {
    this.context = context;
    this.options = options;
  }

  /** Sets up the default app; a second call returns the app already set up. */
  public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
    if (defaultApp == null) {
      Context app = context.getApplicationContext();
      defaultApp = new FirebaseApp(app != null ? app : context, options);
    }
    return defaultApp;
  }
}
