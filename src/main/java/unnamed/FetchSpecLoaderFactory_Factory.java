/*
 * Dagger factory that reads the auth helper, URL builder and LoaderPair from its providers on each
 * get. It returns the result of DocsGlideDaggerModule.provideThumbnailLoaderFactory, which is a
 * model-loader factory for FetchSpecModel, not FetchSpec.
 */
package unnamed;

import dagger.internal.Factory;

import java.io.InputStream;

public final class FetchSpecLoaderFactory_Factory
    implements Factory<ModelLoaderFactory<FetchSpecModel, InputStream>> {
  private Provider<AuthHeaderHelper> authHeaderHelperProvider;
  private Provider<FifeUrlBuilder> urlBuilderProvider;
  private Provider<LoaderPair<InputStream, GlideUrl>> modelLoaderProvider;

  public FetchSpecLoaderFactory_Factory(Provider<AuthHeaderHelper> authHeaderHelperProvider,
      Provider<FifeUrlBuilder> urlBuilderProvider,
      Provider<LoaderPair<InputStream, GlideUrl>> modelLoaderProvider) {

    this.authHeaderHelperProvider = authHeaderHelperProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.modelLoaderProvider = modelLoaderProvider;
  }

  @Override
  public final ModelLoaderFactory<FetchSpecModel, InputStream> get() {
    // The argument order follows the module method: auth helper, URL builder, then loader pair.
    return DocsGlideDaggerModule.provideThumbnailLoaderFactory(
        authHeaderHelperProvider.get(),
        urlBuilderProvider.get(),
        modelLoaderProvider.get());
  }
}
