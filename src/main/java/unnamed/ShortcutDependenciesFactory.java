/*
 * Builds a new ShortcutDependencies on every get call from three providers: one for the context,
 * one for the entry repository and one for the content URI resolver.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

/**
 * A factory for creating {@link ShortcutDependencies} instances.
 *
 */
public final class ShortcutDependenciesFactory implements Factory {
  private Provider<Context> contextProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
  private Provider<ContentUriResolver> handlerProvider;

  public ShortcutDependenciesFactory(Provider<Context> contextProvider, Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider, Provider<ContentUriResolver> handlerProvider) {
    this.contextProvider = contextProvider;
    this.entrySpecStoreProvider = entrySpecStoreProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // Unlike the other factories here, there is no null check, so whatever the providers return
    // goes straight to the constructor.
    return new ShortcutDependencies(this.contextProvider.get(), this.entrySpecStoreProvider.get(), this.handlerProvider.get());
  }
}
