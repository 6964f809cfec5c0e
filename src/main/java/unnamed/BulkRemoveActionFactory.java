/*
 * Dagger factory that builds a new BulkRemoveAction on each get(), taking one instance from each
 * of the four providers at that moment. Instances of this factory are obtained only through the
 * static create method, because the constructor is private.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class BulkRemoveActionFactory implements Factory {
   private Provider<BatchOperationQueue> bulkOperationFactoryProvider;
   private Provider<Context> contextProvider;
   private Provider<DefaultEntryActionPolicy> entryHelperProvider;
   private Provider<PopupController> snackbarControllerProvider;

   private BulkRemoveActionFactory(Provider<BatchOperationQueue> bulkOperationFactoryProvider, Provider<Context> contextProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider, Provider<PopupController> snackbarControllerProvider) {
      this.bulkOperationFactoryProvider = bulkOperationFactoryProvider;
      this.contextProvider = contextProvider;
      this.entryHelperProvider = entryHelperProvider;
      this.snackbarControllerProvider = snackbarControllerProvider;
   }

   /**
    * Stores the providers and nothing more, so no dependency is resolved until get() is called.
    */
   public static Factory<BulkRemoveAction> create(Provider<BatchOperationQueue> bulkOperationFactoryProvider, Provider<Context> contextProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider, Provider<PopupController> snackbarControllerProvider) {
      return new BulkRemoveActionFactory(bulkOperationFactoryProvider, contextProvider, entryHelperProvider, snackbarControllerProvider);
   }

   @Override
   public final Object get() {
      return new BulkRemoveAction(this.bulkOperationFactoryProvider.get(), this.contextProvider.get(), this.entryHelperProvider.get(), this.snackbarControllerProvider.get());
   }
}
