/*
 * Dagger factory that takes the Context from its provider and hands it back as a LifecycleHost,
 * failing instead of returning a context of any other type.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextCastFactory implements Factory {
  private Provider<Context> contextProvider;

  public ContextCastFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    LifecycleHost lifecycleHost = null;
    if (context instanceof LifecycleHost) {
        lifecycleHost = (LifecycleHost)context;
    }
    // A context that is not a LifecycleHost leaves the variable null, so the factory throws here
    // rather than provide null.
    if (lifecycleHost == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return lifecycleHost;
  }
}
