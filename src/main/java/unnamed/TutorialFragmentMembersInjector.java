/*
 * Fills the five injected fields of a TutorialFragment, each from its own provider and resolved at
 * injection time. Providers are named by type while the fields are named by role; for example, the
 * AccountId provider fills eventLogger and the TutorialJournal provider fills preferences.
 */
package unnamed;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;

import dagger.MembersInjector;

public final class TutorialFragmentMembersInjector implements MembersInjector<TutorialFragment> {
  private Provider<AccountId> contextProvider;
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<Clock> clockProvider;
  private Provider<TutorialJournal> journalProvider;
  private Provider<TutorialCardSet> tutorialStateProvider;

  public TutorialFragmentMembersInjector(Provider<AccountId> contextProvider,
      Provider<UiEventTracker> activityTrackerProvider,
      Provider<Clock> clockProvider,
      Provider<TutorialJournal> journalProvider,
      Provider<TutorialCardSet> tutorialStateProvider) {
    this.contextProvider = contextProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.clockProvider = clockProvider;
    this.journalProvider = journalProvider;
    this.tutorialStateProvider = tutorialStateProvider;
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    // Rejects a null fragment before any provider is called, so no dependency is created for a
    // failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs now, so every dependency must be obtainable when the fragment is injected.
    instance.eventLogger = contextProvider.get();
    instance.tutorialLogger = activityTrackerProvider.get();
    instance.clock = clockProvider.get();
    instance.preferences = journalProvider.get();
    instance.tutorialRegistry = tutorialStateProvider.get();
  }
}
