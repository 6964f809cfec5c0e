/*
 * Holds a single Context in a final field for later use.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
  public ContextHolder(Context context) {
    this.context = context;
  }

  public final Context context;
}
