package unnamed;

import android.content.Context;

import javax.inject.Inject;

/**
 * Holds, for the doc list, the context through which Google Play services are reached; the screen
 * asks for it lazily, only when a feature needs the services.
 */
public final class GsmHolder {

  public final Context context;

  @Inject
  public GsmHolder(Context context) {
    this.context = context;
  }
}
