/*
 * Dagger factory that builds a new DownloadNotificationFactory on each get(), taking the Context
 * from the supplied provider.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DownloadNotificationFactory_Factory
  implements Factory
{
  private Provider<Context> contextProvider;
  
  public DownloadNotificationFactory_Factory(Provider<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  @Override
  public final Object get()
  {
    return new DownloadNotificationFactory(contextProvider.get());
  }
}
