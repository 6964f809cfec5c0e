/*
 * Dagger factory that exposes the injected BuiltInBookshop as a ContentSource: each get() asks the
 * provider for the bookshop, throws NullPointerException if it is null, and returns that same
 * object cast to ContentSource.
 */
package unnamed;

import dagger.internal.Factory;

public final class BookshopProviderFactory implements Factory<ContentSource> {
  private Provider<BuiltInBookshop> bookshopProvider;

  public BookshopProviderFactory(Provider<BuiltInBookshop> bookshopProvider) {
    this.bookshopProvider = bookshopProvider;
  }

  @Override
  public ContentSource get() {
    BuiltInBookshop bookshop = bookshopProvider.get();
    if (bookshop == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (ContentSource) bookshop;
  }
}
