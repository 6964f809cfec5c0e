/*
 * Dagger factory for the shared LoaderPair. On each get it takes a call-factory builder and an
 * HTTP callback from its providers and passes them to DocsGlideDaggerModule.provideModelLoader,
 * which builds the call factory and pairs it with the callback. A null result becomes a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

import java.io.InputStream;

public final class ModelLoaderProvider_Factory implements Factory<LoaderPair<InputStream, GlideUrl>> {
  private Provider<CallFactory.Builder> loaderFactoryProvider;
  private Provider<HttpExecutorDataFetcher.Callback> httpFactoryProvider;

  public ModelLoaderProvider_Factory(Provider<CallFactory.Builder> loaderFactoryProvider,
      Provider<HttpExecutorDataFetcher.Callback> httpFactoryProvider) {

    this.loaderFactoryProvider = loaderFactoryProvider;
    this.httpFactoryProvider = httpFactoryProvider;
  }

  @Override
  public final LoaderPair<InputStream, GlideUrl> get() {
    LoaderPair<InputStream, GlideUrl> modelLoader =
        DocsGlideDaggerModule.provideModelLoader(
            loaderFactoryProvider.get(),
            httpFactoryProvider.get());
    if (modelLoader == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return modelLoader;
  }
}
