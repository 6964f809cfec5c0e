package unnamed;

import dagger.internal.Factory;

public final class UrlRewriterFactory implements Factory<UrlRewriter3> {

  /**
   * Shared instance; every get() still returns a new rewriter.
   */
  public static final UrlRewriterFactory INSTANCE = new UrlRewriterFactory();

  @Override
  public UrlRewriter3 get() {
    return new UrlRewriter3();
  }
}
