/*
 * Pairs an injected context with a public toast field that starts null and is left for callers to
 * assign.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import javax.inject.Inject;

/**
 * A holder for a toast.
 */
public final class ToastHolder {

  public final Context context;
  public Toast toast;

  @Inject
  ToastHolder(Context context) {
    this.context = context;
  }
}
