package unnamed;

import android.app.Activity;

/**
 * What the viewer's host lets the viewers it creates use: the provider that opens the files'
 * data, and whether it runs in compatibility mode (for the file store app as a service client).
 * {@link ViewerHost} hands these to each viewer it creates.
 */
public final class HostPermissions {

  public final FetchingOpenableProvider openableProvider;
  public final boolean compatibilityMode;
  public final Listener listener;

  public HostPermissions(FetchingOpenableProvider openableProvider, boolean compatibilityMode,
      Listener listener) {
    this.openableProvider = openableProvider;
    this.compatibilityMode = compatibilityMode;
    this.listener = listener;
  }

  /** The activity that hosts the viewers. */
  public static final class Listener {
    public final Activity activity;

    public Listener(Activity activity) {
      this.activity = activity;
    }
  }
}
