/*
 * Builds a new EntryListenerSet on each get call, taking the listener set from the provider at
 * that moment.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class EntryListenerSetFactory implements Factory<EntryListenerSet> {
  private Provider<Set<EntryListener>> provider;

  public EntryListenerSetFactory(Provider<Set<EntryListener>> provider) {
    this.provider = provider;
  }

  @Override
  public EntryListenerSet get() {
    return new EntryListenerSet(provider.get());
  }
}
