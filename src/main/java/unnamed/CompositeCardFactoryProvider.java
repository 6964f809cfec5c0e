/*
 * Supplies a new CompositeCardFactory on each get(). It fetches the default grid factory and the
 * set of arrangement factories from their providers at that moment, not at construction.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class CompositeCardFactoryProvider implements Factory {
  private Provider<DocGridCardFactory> docGridCardFactoryProvider;
  private Provider<Set<CardArrangement>> factoriesProvider;

  public CompositeCardFactoryProvider(Provider<DocGridCardFactory> docGridCardFactoryProvider, 
      Provider<Set<CardArrangement>> factoriesProvider) { 
    this.docGridCardFactoryProvider = docGridCardFactoryProvider;
    this.factoriesProvider = factoriesProvider;
  }

  @Override
  public final Object get() {
    return new CompositeCardFactory(docGridCardFactoryProvider.get(), 
        factoriesProvider.get());
  }
}
