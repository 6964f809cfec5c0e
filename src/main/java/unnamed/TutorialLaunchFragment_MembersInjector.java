/*
 * Dagger members injector that fills four fields of a TutorialLaunchFragment from their providers.
 * Each injection calls get on every provider, so which instance a field receives depends on that
 * provider's scope.
 */
package unnamed;

import com.google.android.apps.docs.tutorial.impl.TutorialLaunchFragment;

import dagger.MembersInjector;

/**
 * Static method injector class for {@link TutorialLaunchFragment}.
 *
 */
public final class TutorialLaunchFragment_MembersInjector implements MembersInjector<TutorialLaunchFragment> {
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<Clock> clockProvider;
  private Provider<TutorialJournal> journalProvider;
  private Provider<TutorialCardSet> cardSetProvider;

  public TutorialLaunchFragment_MembersInjector(
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<Clock> clockProvider,
      Provider<TutorialJournal> journalProvider,
      Provider<TutorialCardSet> cardSetProvider) {

    this.featureCheckerProvider = featureCheckerProvider;
    this.clockProvider = clockProvider;
    this.journalProvider = journalProvider;
    this.cardSetProvider = cardSetProvider;
  }

  @Override
  public final void injectMembers(TutorialLaunchFragment tutorialLaunchFragment) {
    // A null fragment fails at once with a message, before any provider is asked for a value.
    if (tutorialLaunchFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field names differ from the provider names: the feature checker goes into eligibility,
    // the journal into preferences and the card set into tutorialRegistry.
    tutorialLaunchFragment.eligibility = this.featureCheckerProvider.get();
    tutorialLaunchFragment.clock = this.clockProvider.get();
    tutorialLaunchFragment.preferences = this.journalProvider.get();
    tutorialLaunchFragment.tutorialRegistry = this.cardSetProvider.get();
  }
}
