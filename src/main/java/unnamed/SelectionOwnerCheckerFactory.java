/*
 * Dagger factory that returns a new SelectionOwnerChecker on each get(), built from the current
 * selection-model and account providers.
 */
package unnamed;

import dagger.internal.Factory;

public final class SelectionOwnerCheckerFactory implements Factory {
   private Provider<CachedSelectionModel> selectionProviderProvider;
   private Provider<AccountId> accountProvider;

   public SelectionOwnerCheckerFactory(Provider<CachedSelectionModel> selectionProviderProvider, Provider<AccountId> accountProvider) {
      this.selectionProviderProvider = selectionProviderProvider;
      this.accountProvider = accountProvider;
   }

   @Override
   public final Object get() {
      return new SelectionOwnerChecker(this.selectionProviderProvider.get(), this.accountProvider.get());
   }
}
