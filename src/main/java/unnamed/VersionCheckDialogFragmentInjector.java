package unnamed;

import android.content.Context;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.version.VersionCheckDialogFragment;

import dagger.MembersInjector;

/**
 * Fills the version-check dialog's injected fields. A null target throws. The feature checker is
 * fetched but not stored, so it may only take effect through that provider's side effects.
 */
public final class VersionCheckDialogFragmentInjector implements MembersInjector {
    private Provider2<Context> contextProvider;
    private Provider2<FlagStore> flagsProvider;
    private Provider2<EntryHelper> handlerProvider;
    private Provider2<AccountSession> accountSessionProvider;
    private Provider2<FeatureChecker> featureFlagsProvider;

    public VersionCheckDialogFragmentInjector(Provider2<AccountSession> accountSessionProvider, Provider2<FeatureChecker> featureFlagsProvider, Provider2<Context> contextProvider, Provider2<FlagStore> flagsProvider, Provider2<EntryHelper> handlerProvider) {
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
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AccountSession accountSession = this.accountSessionProvider.get();
        this.featureFlagsProvider.get();
        ((BaseDialogFragment) instance).dialogInjector = accountSession;
        instance.appContext = this.contextProvider.get();
        instance.accountStore = this.flagsProvider.get();
        instance.versionChecker = this.handlerProvider.get();
    }
}
