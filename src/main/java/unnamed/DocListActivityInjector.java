/*
 * Injects BaseDocActivity's dependencies through a static helper; the MembersInjector interface
 * method cannot be used.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class DocListActivityInjector implements MembersInjector {
public static void injectBaseActivity(BaseDocActivity baseDocActivity, Provider<AccountAbsenceChecker> provider2, Provider<ActionBarView> provider22, Provider<ConstrainedEventBus> provider23, Provider<FragmentTransactionSafeWatcher> provider24, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> provider25, Provider<PopupController> provider26, Provider<WelcomeLauncher> provider27) {
// The account checker, event bus and welcome launcher are wrapped with DoubleCheck.lazy, so each
// is created on its first get() and then reused; the other four are fetched right away.
baseDocActivity.injectFields(DoubleCheck.lazy(provider2), provider22.get(), DoubleCheck.lazy(provider23), provider24.get(), provider25.get(), provider26.get(), DoubleCheck.lazy(provider27));
}
@Override
public final void injectMembers(Object obj) {
// Always throws NoSuchMethodError, so callers must go through injectBaseActivity.
throw new NoSuchMethodError();
}
}
