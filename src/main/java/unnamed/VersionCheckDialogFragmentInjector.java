/*
 * Fills a version-check dialog fragment's fields from its providers. The dialog controller goes
 * into the base dialog field; the app context, flag store and entry helper go into the fragment's
 * own fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.version.VersionCheckDialogFragment;

import dagger.MembersInjector;

public final class VersionCheckDialogFragmentInjector implements MembersInjector {
    private Provider<Context> contextProvider;
    private Provider<FlagStore> flagsProvider;
    private Provider<EntryHelper> handlerProvider;
    private Provider<DialogController> accountSessionProvider;
    private Provider<FeatureChecker> featureFlagsProvider;

    public VersionCheckDialogFragmentInjector(Provider<DialogController> accountSessionProvider, Provider<FeatureChecker> featureFlagsProvider, Provider<Context> contextProvider, Provider<FlagStore> flagsProvider, Provider<EntryHelper> handlerProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.contextProvider = contextProvider;
        this.flagsProvider = flagsProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        VersionCheckDialogFragment instance = (VersionCheckDialogFragment) obj;
        if (instance == null) {
            // A null instance fails at once, with a message, before any provider is read.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DialogController accountSession = this.accountSessionProvider.get();
        this.featureFlagsProvider.get();
        ((BaseDialogFragment) instance).dialogInjector = accountSession;
        instance.appContext = this.contextProvider.get();
        // The field names differ from the provider names: the flag store lands in accountStore and
        // the entry helper in versionChecker. The upgrade click listener reads both back.
        instance.accountStore = this.flagsProvider.get();
        instance.versionChecker = this.handlerProvider.get();
    }
}
