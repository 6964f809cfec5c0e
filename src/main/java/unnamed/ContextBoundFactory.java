package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new WormHole on every get, drawing each dependency from its provider at that moment.
 */
public final class ContextBoundFactory
    implements Factory {

  private ValueProvider<Context> contextProvider;
  private ValueProvider<IntentFactory> intentFactoryProvider;
  private ValueProvider<TrashOptionManager> trashOptionManagerProvider;
  private ValueProvider<NavigationPathHolder> navigationPathHolderProvider;

  public ContextBoundFactory(ValueProvider<Context> contextProvider,
                             ValueProvider<IntentFactory> intentFactoryProvider,
                             ValueProvider<TrashOptionManager> trashOptionManagerProvider,
                             ValueProvider<NavigationPathHolder> navigationPathHolderProvider) {
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.trashOptionManagerProvider = trashOptionManagerProvider;
    this.navigationPathHolderProvider = navigationPathHolderProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    IntentFactory intentFactory = intentFactoryProvider.get();
    TrashOptionManager trashOptionManager = trashOptionManagerProvider.get();
    NavigationPathHolder navigationPathHolder = navigationPathHolderProvider.get();
    return new WormHole(context, intentFactory, trashOptionManager, navigationPathHolder);
  }
}
