/*
 * A Dagger factory whose get() hands out the context stored in the module it was built with.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Provides the context its module holds.
 */
public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Never null, because ContextModule rejects a null context and its field is final.
    return module.context;
  }
}
