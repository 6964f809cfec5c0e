/*
 * Members injector for LayoutContextHolder: it casts the instance, rejects null with a
 * NullPointerException, and sets the context field from the provider, calling the provider once
 * per injection.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

public final class LayoutContextInjector implements MembersInjector {
  private Provider<Context> contextProvider;

  public LayoutContextInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final void injectMembers(Object instance) {
    LayoutAdapter.LayoutContextHolder layoutContext = (LayoutAdapter.LayoutContextHolder) instance;
    if (layoutContext == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    layoutContext.context = this.contextProvider.get();
  }
}
