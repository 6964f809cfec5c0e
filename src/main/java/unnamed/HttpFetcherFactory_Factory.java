/*
 * Dagger factory that passes the provided Context to
 * DocsGlideDaggerModule.provideHttpFetcherFactory on each get and returns the resulting HTTP
 * callback.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class HttpFetcherFactory_Factory
    implements Factory<HttpExecutorDataFetcher.Callback> {
  private Provider<Context> contextProvider;

  public HttpFetcherFactory_Factory(Provider<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  @Override
  public final HttpExecutorDataFetcher.Callback get() {
    return DocsGlideDaggerModule.provideHttpFetcherFactory(
        contextProvider.get());
  }
}
