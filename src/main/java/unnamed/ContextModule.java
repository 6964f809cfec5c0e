package unnamed;

import android.content.Context;

/**
 * Module that binds the context (usually the activity) a context-scoped component is built for.
 */
public final class ContextModule {

  public final Context context;

  public ContextModule(Context context) {
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;
  }
}
