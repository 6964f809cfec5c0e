/*
 * Creates a new ToastHolder on each get call with a context fetched from its provider, so holders
 * never share a toast field.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory for {@code ToastHolder}.
 */
public final class ToastHolderFactory implements Factory {

  private Provider<Context> contextProvider;

  public ToastHolderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ToastHolder(contextProvider.get());
  }
}
