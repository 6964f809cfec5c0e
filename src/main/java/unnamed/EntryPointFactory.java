/*
 * Dagger factory that resolves an EntryPoint by asking ComponentLocator for a component of that
 * class for the supplied context, with null as the third argument. If no component is found, it
 * throws NullPointerException instead of returning null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class EntryPointFactory implements Factory {
  private Provider<Context> contextProvider;

  public EntryPointFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context applicationContext = contextProvider.get();
    Class cls = EntryPoint.class;
    EntryPoint checkKeyExistsEntryPoint = (EntryPoint) ComponentLocator.findComponent(
        applicationContext,
        cls,
        null);
    if (checkKeyExistsEntryPoint == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return checkKeyExistsEntryPoint;
  }
}
