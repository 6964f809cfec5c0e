package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * The viewer's hold on the application context and its resources, shared by the viewer's
 * controllers (system UI, floating button, titles, highlight paints).
 */
public final class ViewerContext {
  public final Context context;
  public final Resources resources;

  public ViewerContext(Context context) {
    // The application context is kept so that no activity is held alive by the globals.
    Context appContext = context.getApplicationContext();
    this.context = appContext != null ? appContext : context;
    this.resources = this.context.getResources();
  }

  /**
   * Whether the viewer may hide the system bars in immersive mode; callers check the platform
   * level themselves, so every device that gets here supports it.
   */
  public boolean supportsImmersive() {
    return true;
  }
}
