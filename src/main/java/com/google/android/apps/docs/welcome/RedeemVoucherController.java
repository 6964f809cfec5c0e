/*
 * Keeps one pending voucher redemption alive across activity re-creation as a retained, injected
 * fragment. The hosting activity sets offer and listenerTag. It then either calls
 * redeemWithAccount directly or shows an account picker whose choice arrives in onAccountPicked.
 * redeemWithAccount records the account on the offer, shows the progress dialog and hands the
 * offer to the injected redeem callbacks. The offer's id, account and granted flag, plus the
 * listener tag, go through the instance-state bundle. A pendingAction, if set, runs on the next
 * onResume and is dropped on onPause.
 */
package com.google.android.apps.docs.welcome;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.UiAnalyticsTracker;
import unnamed.ComponentHolder;
import unnamed.ComponentUtils;
import unnamed.FragmentLauncher;
import unnamed.SyncAccountTracker;
import unnamed.LogConfig;
import unnamed.RedeemVoucherCallbacks;
import unnamed.Voucher;
import unnamed.WelcomeComponent;

/**
 * Retained fragment redeems a voucher offer.
 */
public class RedeemVoucherController extends DaggerFragment
    implements PickAccountDialogFragment.AccountPickListener {

  /**
   * Looks up the listener among the activity's fragments by listenerTag, so the listener must be
   * an added fragment implementing Listener. A missing one throws NullPointerException naming the
   * tag and this controller, and a fragment of another type fails the cast.
   */
  public final Listener getListener() {
    Listener listener = (Listener) getActivity().getSupportFragmentManager().findFragmentByTag(listenerTag);
    String str1 = String.valueOf(listenerTag), str2 = String.valueOf(this);
    if (listener != null) {
      return listener;
    }
    throw new NullPointerException(
      new StringBuilder(19 + str1.length() + str2.length()).append("Listener @")
      .append(str1).append(" is null ").append(str2).toString());
  }
  /**
   * Currently pending offer.
   */
  public Voucher offer;

  @Inject
  public SyncAccountTracker accountManager;
  @Inject
  public UiAnalyticsTracker analytics;
  @Inject
  public FragmentLauncher dialogLauncher;
  @Inject
  public RedeemVoucherCallbacks redeemCallbacks;
  /**
   * Fragment tag of the Listener, saved under "listener" so getListener still resolves after
   * re-creation.
   */
  public String listenerTag;
  /**
   * Deferred work for the resumed state; onPause clears it, so a pause before resume drops it.
   */
  public Runnable pendingAction;
  /**
   * Progress dialog shown while a redemption runs; it is re-found by tag on attach and cleared on
   * destroy.
   */
  public RedeemVoucherProgressDialog progressDialog;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-finds a progress dialog still registered under its tag, or null if there is none.
    progressDialog = ((RedeemVoucherProgressDialog)
        dialogLauncher
            .fragmentManager.findFragmentByTag("RedeemVoucherProgressDialog"));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    progressDialog = null;
  }

  @Override
  protected final void inject(Activity activity) {
    // Injection needs a host that exposes a component, so any other activity is rejected with
    // IllegalArgumentException.
    if (!(activity instanceof ComponentHolder)) {
      throw new IllegalArgumentException();
    }
    ComponentUtils.getComponent(WelcomeComponent.class, activity)
        .inject(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining keeps offer, listenerTag and pendingAction across configuration changes; the
    // bundle restore below applies only when saved state is supplied.
    setRetainInstance(true);

    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("voucher")) {
        Voucher offer = new Voucher(savedInstanceState.getString("voucher"));
        String accountIdStr = savedInstanceState.getString("account");
        // An absent account key gives a null AccountId.
        offer.accountId = (accountIdStr == null) ? null : new AccountId(accountIdStr);
        // granted is tri-state: an absent key restores as null (unknown), not false.
        Boolean granted = savedInstanceState.containsKey("granted")
            ? savedInstanceState.getBoolean("granted") : null;
        offer.granted = granted;
        this.offer = offer;
      }
      this.listenerTag = savedInstanceState.getString("listener");
    }

    String str1 = String.valueOf(this);
    String str2 = String.valueOf(offer);
    new StringBuilder(21 + str1.length() + str2.length()).append("onCreate ").append(str1)
        .append(" with offer ").append(str2);
    // A progress dialog found on attach is dismissed when this controller is created, and the
    // reference is dropped.
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  public final void onAccountPicked(Account account) {
    redeemWithAccount(account);
  }

  @Override
  public final void onAccountPickCancelled() {
    // Cancelling only logs, and only when LogConfig.level allows error output; the offer stays
    // pending and nothing is redeemed.
    if (6 >= LogConfig.level) {
      Log.e("RedeemVoucherController", "No account.");
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    if (offer != null) {
      Voucher offer = this.offer;
      Bundle state = outState;
      if (state == null) {
        state = new Bundle();
      }
      // Keys mirror those read in onCreate: "voucher", "account", and "granted" only when it is
      // known.
      state.putString("voucher", offer.id);
      AccountId accountId = offer.accountId;
      String accountIdStr = (accountId == null) ? null : accountId.name;
      state.putString("account", accountIdStr);
      // A null granted is left out entirely so that onCreate restores it as null rather than
      // false.
      boolean hasGranted = (offer.granted != null) ? true : false;
      if (hasGranted) {
        state.putBoolean("granted", offer.granted);
      }
    }
    if (listenerTag != null) {
      outState.putString("listener", listenerTag);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // runOnUiThread runs the action at once when already on the UI thread; it is then cleared so
    // it runs at most once.
    if (pendingAction != null) {
      getActivity().runOnUiThread(pendingAction);
      pendingAction = null;
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    pendingAction = null;
  }

  /**
   * Needs offer to be set first, as redeem does; a null offer or account throws here. It stamps
   * the account on the offer, sends the redeem analytics event, then reuses or creates the
   * progress dialog by tag. Finally it starts redemption with a notifier bound to this controller.
   */
  final void redeemWithAccount(final Account account) {
    Voucher voucher = offer;
    String accountName = account.name;

    voucher.accountId = (accountName == null) ? null : new AccountId(accountName);
    String str = String.valueOf(offer);
    new StringBuilder(23 + str.length()).append("Redeem voucher, step 2 ")
        .append(str);
    analytics.sendTimeSpanEvent("welcomeOffer", "redeemVoucherRedeem", null, null);
    progressDialog = dialogLauncher
            .getOrCreate(
                new FragmentLauncher.FragmentFactory<>(
                    RedeemVoucherProgressDialog.class),
                "RedeemVoucherProgressDialog");
    RedeemVoucherCallbacks.RedeemNotifier listener =
        new RedeemVoucherCallbacks.RedeemNotifier(RedeemVoucherController.this);
    this.redeemCallbacks.redeemVoucher(offer, listener);
  }

  /**
   * A listener/delegate for the controller.
   */
  public interface Listener {
    void onAccountSelected(AccountId accountId);

    void onRedeemResult(boolean success,
                        String errorMessage);
  }
}
