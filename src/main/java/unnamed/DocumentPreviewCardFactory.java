/*
 * Creates a new DocumentPreviewCard on each get, passing fresh values from the dependencies and
 * lifecycle providers to its constructor. It then runs the members injector on the card before
 * returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DocumentPreviewCardFactory implements Factory {
  private MembersInjector<DocumentPreviewCard> membersInjector;
  private Provider<PreviewDependencies> dependenciesProvider;
  private Provider<LifecycleComponents> presenterProvider;

  public DocumentPreviewCardFactory(MembersInjector<DocumentPreviewCard> membersInjector, Provider<PreviewDependencies> dependenciesProvider, Provider<LifecycleComponents> presenterProvider) {
    this.membersInjector = membersInjector;
    this.dependenciesProvider = dependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final Object get() {
    MembersInjector<DocumentPreviewCard> membersInjector = this.membersInjector;
    DocumentPreviewCard documentPreviewCard = new DocumentPreviewCard(this.dependenciesProvider.get(), this.presenterProvider.get());
    // Members injection follows constructor injection, so fields it sets are available only after
    // construction, not inside the constructor.
    membersInjector.injectMembers(documentPreviewCard);
    return documentPreviewCard;
  }
}
