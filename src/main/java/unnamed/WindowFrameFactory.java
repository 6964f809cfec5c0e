/*
 * Dagger factory that creates a new WindowFrame on each get call, with the event bus fetched from
 * its provider at that call.
 */
package unnamed;

import dagger.internal.Factory;

public final class WindowFrameFactory implements Factory {
  private Provider<ConstrainedEventBus> provider;
  public WindowFrameFactory(Provider<ConstrainedEventBus> provider) { this.provider = provider; }
  @Override
  public final Object get() {
    ConstrainedEventBus eventBus = this.provider.get();
    return new WindowFrame(eventBus);
  }
}
