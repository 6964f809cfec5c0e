/*
 * Dagger factory whose get asks the provider for DiscussionSyncConstants each time and returns a
 * new DocosDataStoreProviderFactory, so no instance is shared.
 */
package unnamed;

import dagger.internal.Factory;

public final class DocosDataStoreProviderFactoryProvider implements Factory {
   private Provider<DiscussionSyncConstants> provider;

   public DocosDataStoreProviderFactoryProvider(Provider<DiscussionSyncConstants> provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new DocosDataStoreProviderFactory(this.provider.get());
   }
}
