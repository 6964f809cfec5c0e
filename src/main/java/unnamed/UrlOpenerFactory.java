/*
 * Supplies the UrlParserImpl from the wrapped provider as a UrlParser. It throws
 * NullPointerException rather than ever returning null.
 */
package unnamed;

import dagger.internal.Factory;

public final class UrlOpenerFactory implements Factory {
  private Provider<UrlParserImpl> sourceProvider;

  public UrlOpenerFactory(Provider<UrlParserImpl> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public final Object get() {
    UrlParserImpl impl = this.sourceProvider.get();
    if (impl == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (UrlParser) impl;
  }
}
