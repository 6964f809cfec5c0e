/*
 * Captures package info and an entry spec so that a later run() opens the app-installed dialog
 * through the owning listener's fragment manager.
 */
package unnamed;

import com.google.android.apps.docs.appinstalled.AppInstalledDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

// Shows the app installed dialog for an entry.
final class AppInstalledRunnable implements Runnable {
  private AppPackageInfo account;

  private EntrySpec entrySpec;

  private AppInstalledListener owner;

  AppInstalledRunnable(AppInstalledListener owner, AppPackageInfo account, EntrySpec entrySpec) {
    this.owner = owner;
    this.account = account;
    this.entrySpec = entrySpec;
  }

  @Override
  public final void run() {
    // The fragment manager is read when run() executes, not at construction.
    AppInstalledDialogFragment.show(this.owner.fragmentManager, this.account, this.entrySpec);
  }

}
