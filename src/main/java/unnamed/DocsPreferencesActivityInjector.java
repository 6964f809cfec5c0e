/*
 * Fills the dependency fields of a DocsPreferencesActivity from five providers. injectMembers
 * resolves four of them first and then assigns the fields. The account provider is stored
 * unresolved rather than as a value.
 */
package unnamed;

import com.google.android.apps.docs.preferences.DocsPreferencesActivity;

import dagger.MembersInjector;

import java.util.Set;

/**
 * A {@link MembersInjector} implementation for {@link DocsPreferencesActivity}.
 */
public final class DocsPreferencesActivityInjector implements MembersInjector<DocsPreferencesActivity> {
  private Provider<ActionBarView> docsPreferencesProvider;
  private Provider<DialogRegistryFactory> dialogRegistryFactoryProvider;
  private Provider<Set<PreferenceSection>> preferenceSectionsProvider;
  private Provider<UiEventTracker> actionTrackerProvider;
  private Provider<AccountId> accountIdProvider;

  public DocsPreferencesActivityInjector(Provider<ActionBarView> docsPreferencesProvider, Provider<DialogRegistryFactory> dialogRegistryFactoryProvider, Provider<Set<PreferenceSection>> preferenceSectionsProvider, Provider<UiEventTracker> actionTrackerProvider, Provider<AccountId> accountIdProvider) {
    this.docsPreferencesProvider = docsPreferencesProvider;
    this.dialogRegistryFactoryProvider = dialogRegistryFactoryProvider;
    this.preferenceSectionsProvider = preferenceSectionsProvider;
    this.actionTrackerProvider = actionTrackerProvider;
    this.accountIdProvider = accountIdProvider;
  }

  @Override
  public final void injectMembers(DocsPreferencesActivity member) {
    // A null target fails before any provider is called.
    if (member == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each of these four providers is asked once per injection, in this order, before any field on
    // the activity is written.
    ActionBarView docsPreferences = docsPreferencesProvider.get();
    DialogRegistryFactory dialogRegistryFactory = dialogRegistryFactoryProvider.get();
    Set<PreferenceSection> preferenceSections = preferenceSectionsProvider.get();
    UiEventTracker actionTracker = actionTrackerProvider.get();
    // The field receives the provider itself, not an AccountId.
    member.accountProvider = accountIdProvider;
    member.optionsItemHandler = docsPreferences;
    member.uiFactory = dialogRegistryFactory;
    // This check runs after the earlier fields are already set, so a null set throws with the
    // activity partly injected.
    if (preferenceSections == null) {
      throw new NullPointerException();
    }
    member.preferenceControllers = preferenceSections;
    member.activityComponent = actionTracker;
  }
}
