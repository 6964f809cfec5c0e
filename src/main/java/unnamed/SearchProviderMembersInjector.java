/*
 * Fills the three injectable fields of SearchSuggestionProvider.Dependencies from stored
 * providers: the entry repository, the criterion factory and the clock.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;

public final class SearchProviderMembersInjector implements MembersInjector {
   private Provider<CriterionFactory> helperProvider;
   private Provider<EntryRepository<EntrySpec>> entrySpecsProvider;
   private Provider<Clock> sessionProvider;

   /**
    * The parameter order (repository, criterion factory, clock) differs from the field declaration
    * order. Callers must pass the providers in this order.
    */
   public SearchProviderMembersInjector(Provider<EntryRepository<EntrySpec>> entrySpecsProvider, Provider<CriterionFactory> helperProvider, Provider<Clock> sessionProvider) {
      this.entrySpecsProvider = entrySpecsProvider;
      this.helperProvider = helperProvider;
      this.sessionProvider = sessionProvider;
   }

   @Override
   public final void injectMembers(Object instance) {
      // The cast runs before the null check. A null passes the cast and is then rejected, while an
      // object of another type fails with ClassCastException.
      SearchSuggestionProvider.Dependencies dependencies = (SearchSuggestionProvider.Dependencies)instance;
      if(dependencies == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Each provider's get is called once per injectMembers call, in the order repository,
         // criterion factory, clock. Each result goes into the field of the matching type.
         EntryRepository<EntrySpec> repository = this.entrySpecsProvider.get();
         dependencies.entrySpecs = repository;
         CriterionFactory helper = this.helperProvider.get();
         dependencies.helper = helper;
         Clock clock = this.sessionProvider.get();
         dependencies.sessionHolder = clock;
      }
   }
}
