package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds the WebP-decoding HTTP callback for a context.
 */
public final class HttpFetcherFactory_Factory
    implements Factory<HttpExecutorDataFetcher.Callback> {
  private Provider2<Context> contextProvider;

  public HttpFetcherFactory_Factory(Provider2<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  @Override
  public final HttpExecutorDataFetcher.Callback get() {
    return DocsGlideDaggerModule.provideHttpFetcherFactory(
        contextProvider.get());
  }
}
