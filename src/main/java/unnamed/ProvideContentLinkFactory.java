/*
 * Dagger factory that asks the provider for a WelcomeTocProvider on each call and returns the
 * ContentLink it yields, throwing NullPointerException when that value is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvideContentLinkFactory implements Factory<ContentLink> {

  private Provider<WelcomeTocProvider> provider;

  public ProvideContentLinkFactory(Provider<WelcomeTocProvider> provider) {
    this.provider = provider;
  }

  @Override
  public final ContentLink get() {
    ContentLink provided = (ContentLink) provider.get().get();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
