/*
 * Creates a DownloadInjector bound to a given Android Context.
 */
package unnamed;

import android.content.Context;

public abstract interface DownloadInjectorFactory
{
  public abstract DownloadInjector createInjector(Context context);
}
