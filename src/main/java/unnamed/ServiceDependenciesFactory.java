/*
 * Creates a new ServiceDependencies on every get call by taking one value from each of its four
 * stored providers.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ServiceDependenciesFactory implements Factory {
   private Provider<ActivityContext> accountServiceProvider;
   private Provider<Context> contextProvider;
   private Provider<DocListFilterProvider> dataServiceProvider;
   private Provider<CriterionFactory> helperProvider;

   /**
    * The parameter order is context, account service, data service, helper, which differs from the
    * field order and matches the ServiceDependencies constructor.
    */
   public ServiceDependenciesFactory(Provider<Context> contextProvider, Provider<ActivityContext> accountServiceProvider, Provider<DocListFilterProvider> dataServiceProvider, Provider<CriterionFactory> helperProvider) {
      this.contextProvider = contextProvider;
      this.accountServiceProvider = accountServiceProvider;
      this.dataServiceProvider = dataServiceProvider;
      this.helperProvider = helperProvider;
   }

   @Override
   public final Object get() {
      // The providers are queried in the constructor's argument order, so any side effects of
      // obtaining the values occur in that order.
      Context context = this.contextProvider.get();
      ActivityContext accountService = this.accountServiceProvider.get();
      DocListFilterProvider dataService = this.dataServiceProvider.get();
      CriterionFactory helper = this.helperProvider.get();
      return new ServiceDependencies(context, accountService, dataService, helper);
   }
}
