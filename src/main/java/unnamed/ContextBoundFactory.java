/*
 * Dagger Factory that joins a context, an intent factory, a trash option manager and a navigation
 * path holder into one DocumentOpenerLauncher.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new DocumentOpenerLauncher (the WormHole) on every get, drawing each dependency from its
 * provider at that moment.
 */
public final class ContextBoundFactory
    implements Factory {

  /**
   * Providers are stored as given and only called in get(), so a null provider fails with
   * NullPointerException at the first get(), not here.
   */
  private Provider<Context> contextProvider;
  private Provider<IntentFactory> intentFactoryProvider;
  private Provider<TrashOptionManager> trashOptionManagerProvider;
  private Provider<NavigationPathHolder> navigationPathHolderProvider;

  public ContextBoundFactory(Provider<Context> contextProvider,
                             Provider<IntentFactory> intentFactoryProvider,
                             Provider<TrashOptionManager> trashOptionManagerProvider,
                             Provider<NavigationPathHolder> navigationPathHolderProvider) {
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.trashOptionManagerProvider = trashOptionManagerProvider;
    this.navigationPathHolderProvider = navigationPathHolderProvider;
  }

  /**
   * Each provider is asked once per call; the launcher constructor takes the trash option manager
   * before the intent factory, unlike the field order, so match the constructor when editing.
   */
  @Override
  public final Object get() {
    Context context = contextProvider.get();
    IntentFactory intentFactory = intentFactoryProvider.get();
    TrashOptionManager trashOptionManager = trashOptionManagerProvider.get();
    NavigationPathHolder navigationPathHolder = navigationPathHolderProvider.get();
    return new DocumentOpenerLauncher(context, trashOptionManager, intentFactory, navigationPathHolder);
  }
}
