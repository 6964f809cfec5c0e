/*
 * Dagger members injector for SheetFragment: each injectMembers call rejects a null target with
 * NullPointerException, then stores the provider's current value in the fragment's dialogOptions
 * field.
 */
package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

import dagger.MembersInjector;

public final class SheetFragment_MembersInjector implements MembersInjector {
  private Provider<FragmentTransactionSafeWatcher> provider;

  public SheetFragment_MembersInjector(Provider<FragmentTransactionSafeWatcher> provider) {
    this.provider = provider;
  }

  @Override
  public final void injectMembers(Object instance) {
    SheetFragment fragment = (SheetFragment) instance;
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.dialogOptions = provider.get();
  }
}
