/*
 * Dagger factory for MoveOutOfCollectionAction, reachable only through the static create method
 * because the constructor is private. Each get() resolves the four dependency providers,
 * constructs a new action, and applies member injection to it before returning. As a result, no
 * action instance is shared between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MoveOutOfCollectionActionFactory implements Factory {
   /**
    * Fills in the injected members of each action after its constructor has run.
    */
   private MembersInjector<MoveOutOfCollectionAction> injector;
   private Provider<AnalyticsLogger> entryMoverProvider;
   private Provider<NavigationPathHolder> criterionSetSourceProvider;
   private Provider<DefaultEntryActionPolicy> entryHelperProvider;
   private Provider<FeatureChecker> featureCheckerProvider;

   private MoveOutOfCollectionActionFactory(MembersInjector<MoveOutOfCollectionAction> injector, Provider<AnalyticsLogger> entryMoverProvider, Provider<NavigationPathHolder> criterionSetSourceProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider, Provider<FeatureChecker> featureCheckerProvider) {
      this.injector = injector;
      this.entryMoverProvider = entryMoverProvider;
      this.criterionSetSourceProvider = criterionSetSourceProvider;
      this.entryHelperProvider = entryHelperProvider;
      this.featureCheckerProvider = featureCheckerProvider;
   }

   /**
    * Stores the five arguments and nothing more, so no provider is resolved until get() is called.
    */
   public static Factory<MoveOutOfCollectionAction> create(MembersInjector<MoveOutOfCollectionAction> injector, Provider<AnalyticsLogger> entryMoverProvider, Provider<NavigationPathHolder> criterionSetSourceProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider,
         Provider<FeatureChecker> featureCheckerProvider) {
      return new MoveOutOfCollectionActionFactory(injector, entryMoverProvider, criterionSetSourceProvider, entryHelperProvider, featureCheckerProvider);
   }

   @Override
   public final Object get() {
      MembersInjector membersInjector = this.injector;
      MoveOutOfCollectionAction action = new MoveOutOfCollectionAction(this.entryMoverProvider.get(), this.criterionSetSourceProvider.get(), this.entryHelperProvider.get(), this.featureCheckerProvider.get());
      // Injection must follow construction, because the members it sets can only be filled on an
      // existing instance.
      membersInjector.injectMembers(action);
      return action;
   }
}
