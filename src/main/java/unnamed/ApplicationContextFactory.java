package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Binds the application context: the application the module holds.
 */
public final class ApplicationContextFactory implements Factory<Context> {
  private ApplicationHolder module;

  public ApplicationContextFactory(ApplicationHolder module) {
    this.module = module;
  }

  @Override
  public final Context get() {
    return this.module.application;
  }
}
