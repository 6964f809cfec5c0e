/*
 * Dagger factory that builds the SizedUrlProvider model-loader factory by passing the provided
 * LoaderPair to DocsGlideDaggerModule.provideUriLoaderFactory. Each get reads the provider again.
 */
package unnamed;

import dagger.internal.Factory;

import java.io.InputStream;

public final class ModelLoaderFactory_Factory
    implements Factory<ModelLoaderFactory<SizedUrlProvider, InputStream>> {
  private Provider<LoaderPair<InputStream, GlideUrl>> modelLoaderProvider;

  public ModelLoaderFactory_Factory(Provider<LoaderPair<InputStream, GlideUrl>>
      modelLoaderProvider) {
    this.modelLoaderProvider = modelLoaderProvider;
  }

  @Override
  public final ModelLoaderFactory<SizedUrlProvider, InputStream> get() {
    return DocsGlideDaggerModule.provideUriLoaderFactory(
        modelLoaderProvider.get());
  }
}
