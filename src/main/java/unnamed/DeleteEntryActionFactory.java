/*
 * Dagger factory that constructs a DeleteEntryAction with a logger from its provider and then runs
 * member injection on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DeleteEntryActionFactory implements Factory {
  
  private MembersInjector<DeleteEntryAction> membersInjector;
  private Provider<AnalyticsLogger> entryServiceProvider;

  public DeleteEntryActionFactory(MembersInjector<DeleteEntryAction> membersInjector, Provider<AnalyticsLogger> entryServiceProvider) {
    this.membersInjector = membersInjector;
    this.entryServiceProvider = entryServiceProvider;
  }

  @Override
  public final Object get() {
    MembersInjector membersInjector = this.membersInjector;
    DeleteEntryAction action = new DeleteEntryAction(this.entryServiceProvider.get());
    // Injection runs after construction, so fields injected into the superclass are set only by
    // the time get() returns.
    membersInjector.injectMembers(action);
    return action;
  }
}
