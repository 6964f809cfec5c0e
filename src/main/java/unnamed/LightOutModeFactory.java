/*
 * Dagger factory that looks up a LightOutMode.LightOutHost component from the provided context. It
 * never returns null, instead failing with NullPointerException when no host is found.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.docs.device.LightOutMode;

import dagger.internal.Factory;

/**
 * Provides the {@link LightOutMode.LightOutHost} found for the context; fails if there is none.
 */
public final class LightOutModeFactory implements Factory {
  private Provider<Context> contextProvider;

  public LightOutModeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // A new Context is taken from the provider on every get, so each call looks the component up
    // again.
    Object listener = ComponentLocator.findComponent(contextProvider.get(), LightOutMode.LightOutHost.class, null);
    if (listener == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (LightOutMode.LightOutHost) listener;
  }
}
