/*
 * Stateless factory shared through INSTANCE that returns a new UrlAbbreviator on every get().
 */
package unnamed;

import dagger.internal.Factory;

public final class UrlRewriterFactory implements Factory<UrlAbbreviator> {

  public static final UrlRewriterFactory INSTANCE = new UrlRewriterFactory();

  @Override
  public UrlAbbreviator get() {
    return new UrlAbbreviator();
  }
}
