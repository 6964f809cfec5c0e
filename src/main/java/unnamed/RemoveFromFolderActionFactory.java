/*
 * Dagger factory that builds a RemoveFromFolderAction from three providers and runs member
 * injection on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RemoveFromFolderActionFactory implements Factory {

  private Provider<PinShortcutContextHolder> accountDataProvider;
  private Provider<DefaultEntryActionPolicy> featureCheckerProvider;
  private MembersInjector<RemoveFromFolderAction> membersInjector;
  private Provider<AnalyticsLogger> entryServiceProvider;

  /**
   * The injector comes first, then the providers in the action constructor's order: logger,
   * policy, context holder. This differs from the field declaration order.
   */
  public RemoveFromFolderActionFactory(MembersInjector<RemoveFromFolderAction> membersInjector, Provider<AnalyticsLogger> entryServiceProvider, Provider<DefaultEntryActionPolicy> featureCheckerProvider, Provider<PinShortcutContextHolder> accountDataProvider) {
    this.membersInjector = membersInjector;
    this.entryServiceProvider = entryServiceProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.accountDataProvider = accountDataProvider;
  }

  @Override
  public final Object get() {
    MembersInjector membersInjector = this.membersInjector;
    RemoveFromFolderAction removeFromFolderAction = 
      new RemoveFromFolderAction(this.entryServiceProvider.get(), this.featureCheckerProvider.get(), this.accountDataProvider.get());
    // Member injection fills superclass fields after the constructor finishes, so the action is
    // complete only once get() returns.
    membersInjector.injectMembers(removeFromFolderAction);
    return removeFromFolderAction;
  }
}
