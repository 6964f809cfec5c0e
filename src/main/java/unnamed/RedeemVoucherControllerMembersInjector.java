/*
 * Fills the four injected fields of a RedeemVoucherController, each from its own provider, before
 * the controller is used.
 */
package unnamed;

import com.google.android.apps.docs.welcome.RedeemVoucherController;

import dagger.MembersInjector;

public final class RedeemVoucherControllerMembersInjector
		implements MembersInjector<RedeemVoucherController> {

  private Provider<RedeemVoucherCallbacks> viewProvider;
  private Provider<FragmentLauncher> dialogSetupProvider;
  private Provider<UiAnalyticsTracker> accountProvider;
  private Provider<SyncAccountTracker> eventProvider;

  public RedeemVoucherControllerMembersInjector(
			Provider<RedeemVoucherCallbacks> viewProvider,
		Provider<FragmentLauncher> dialogSetupProvider,
		  Provider<UiAnalyticsTracker> accountProvider,
		  Provider<SyncAccountTracker> eventProvider) {
    this.viewProvider = viewProvider;
    this.dialogSetupProvider = dialogSetupProvider;
    this.accountProvider = accountProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public final void injectMembers(RedeemVoucherController instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null "
			  + "reference");
    }

    // Each provider's get runs once per injection; the names differ from the fields, so
    // accountProvider fills analytics and eventProvider fills accountManager.
    instance.redeemCallbacks = viewProvider.get();
    instance.dialogLauncher = dialogSetupProvider.get();
    instance.analytics = accountProvider.get();
    instance.accountManager = eventProvider.get();
  }

}
