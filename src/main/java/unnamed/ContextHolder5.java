package unnamed;

import android.content.Context;

/**
 * Module that binds the context (usually the activity) a context-scoped component is built for.
 */
public final class ContextHolder5 {

  public final Context context;

  public ContextHolder5(Context context) {
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;
  }
}
