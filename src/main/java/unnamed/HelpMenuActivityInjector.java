/*
 * Dagger members injector that sets five dependency fields on a HelpMenuTrampolineActivity,
 * calling each provider once per injection.
 */
package unnamed;

import com.google.android.apps.docs.help.HelpMenuTrampolineActivity;

import dagger.MembersInjector;

public final class HelpMenuActivityInjector implements MembersInjector {
    /**
     * Each provider is paired with its activity field only by the assignments in injectMembers, by
     * type rather than by name.
     */
    private Provider<WelcomeLauncher> navigatorProvider;
    private Provider<OemUnlocker> helpTrackerProvider;
    private Provider<ErrorReporter> settingsProvider;
    private Provider<FlagStore> flagsProvider;
    private Provider<FeatureChecker> sessionProvider;

    public HelpMenuActivityInjector(Provider<WelcomeLauncher> navigatorProvider, Provider<OemUnlocker> helpTrackerProvider, Provider<ErrorReporter> settingsProvider, Provider<FlagStore> flagsProvider, Provider<FeatureChecker> sessionProvider) {
        this.navigatorProvider = navigatorProvider;
        this.helpTrackerProvider = helpTrackerProvider;
        this.settingsProvider = settingsProvider;
        this.flagsProvider = flagsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // An object of the wrong type fails here with ClassCastException; a null passes the cast
        // and is rejected by the check below.
        HelpMenuTrampolineActivity activity = (HelpMenuTrampolineActivity)instance;
        if(activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // These are plain assignments, so injecting the same activity twice replaces each
            // field with a fresh provider result.
            activity.welcomeLauncher = this.navigatorProvider.get();
            activity.oemUnlocker = this.helpTrackerProvider.get();
            activity.errorReporter = this.settingsProvider.get();
            activity.flagStore = this.flagsProvider.get();
            activity.featureChecker = this.sessionProvider.get();
        }
    }
}
