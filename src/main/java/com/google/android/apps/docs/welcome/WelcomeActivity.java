/*
 * Hosts the onboarding story screen and the voucher redemption flow. createIntent packs a Story
 * and button settings into extras. onCreate sizes the window by screen class, passes the extras
 * plus the screen type to a WelcomeFragment added once, and finds or adds the retained
 * RedeemVoucherController by tag. redeem and fetchStatus act on that controller's offer.
 * getComponent hands the controller out as AccountPickListener only while the picker is showing.
 */
package com.google.android.apps.docs.welcome;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;

import unnamed.AccountId;
import unnamed.PickAccountDialogSetup;
import unnamed.ComponentHolder;
import unnamed.InjectingActivity;
import unnamed.ServiceLocator;
import unnamed.SubcomponentProvider;
import unnamed.Voucher;
import unnamed.VoucherApi;
import unnamed.WelcomeComponent;

/**
 * Onboarding welcome screen.
 */
public class WelcomeActivity extends InjectingActivity implements ComponentHolder,
    ServiceLocator, VoucherApi {

  /**
   * Set in onCreate, so fetchStatus and redeem depend on onCreate having run; after re-creation
   * the retained fragment is found again by tag.
   */
  private RedeemVoucherController voucherController;

  private WelcomeComponent component;

  /**
   * Screen class passed by name to WelcomeFragment: LARGE for large layouts, otherwise HDPI when
   * the smaller side is at least 360 pixels, else MDPI.
   */
  public enum ScreenType {
    MDPI,
    HDPI,
    LARGE;

    private static ScreenType[] cachedValues = {
      MDPI, HDPI, LARGE
    };
  }

  public static Intent createIntent(Context context, Story story, Intent positiveButtonIntent,
      String positiveButtonText, String closeButtonText, String packageNameToInstall) {
    Intent intent = new Intent("com.google.android.apps.docs.WELCOME");
    intent.setClass(context, WelcomeActivity.class);
    Bundle pages = new Bundle();
    pages.putStringArray("storyPages", story.pages.toArray(new String[story.pages.size()]));
    // The title is stored shifted down by one, so Title.FIRST is sent as 0.
    pages.putInt("storyTitle", story.title - 1);
    intent.putExtra("story", pages);
    intent.putExtra("positiveButtonText", positiveButtonText);
    intent.putExtra("positiveButtonIntent", positiveButtonIntent);
    intent.putExtra("closeButtonText", closeButtonText);
    intent.putExtra("packageNameToInstall", packageNameToInstall);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  /**
   * Reports a status only for the offer currently held, and only once granted is known. No offer,
   * another id or a null granted gives UNKNOWN; true gives USED and false gives UNAVAILABLE.
   */
  @Override
  public final VoucherStatus fetchStatus(String offerId) {
    RedeemVoucherController voucherController = this.voucherController;
    if ((voucherController.offer == null) || !voucherController.offer.id.equals(offerId)
        || (!(voucherController.offer.granted != null))) {
      return VoucherStatus.UNKNOWN;
    }
    Voucher offer = voucherController.offer;
    boolean granted = (offer.granted != null) && (offer.granted);
    if (granted) {
      return VoucherStatus.USED;
    }
    offer = voucherController.offer;
    boolean notGranted = (offer.granted != null) && (!offer.granted);
    if (notGranted) {
      return VoucherStatus.UNAVAILABLE;
    }
    throw new IllegalStateException(
        new StringBuilder(32 + String.valueOf(voucherController.offer).length())
        .append("Voucher is an unexpected state. ")
        .append(voucherController.offer).toString());
  }

  /**
   * Returns the controller only when asked for an AccountPickListener while the picker fragment is
   * present under its tag; every other request returns null.
   */
  @Override
  public final <T> T getComponent(Class<T> serviceClass, Object container) {
    RedeemVoucherController entry = null;
    if ((serviceClass == PickAccountDialogFragment.AccountPickListener.class)
        && (getSupportFragmentManager().findFragmentByTag("RedeemVoucherController.PickAccountDialogFragment") != null)) {
      entry = this.voucherController;
    }
    return (T) entry;
  }

  /**
   * Replaces any pending offer with a fresh one for offerId, dropping its account and granted
   * state, and records redeemTag as the listener tag. If selectedAccountId names an account the
   * tracker finds, redemption starts at once. Otherwise the start event is logged and the account
   * picker is shown.
   */
  @Override
  public final void redeem(String offerId, String selectedAccountId, String redeemTag) {
    RedeemVoucherController voucherController = this.voucherController;
    voucherController.offer = new Voucher(offerId);
    voucherController.listenerTag = redeemTag;
    String str = String.valueOf(voucherController.offer);
    new StringBuilder(23 + str.length()).append("Redeem voucher, step 1 ")
        .append(str);
    Account selectedAccount = null;
    AccountId accountId = selectedAccountId == null ? null : new AccountId(selectedAccountId);
    if (accountId != null) {
      selectedAccount = voucherController.accountManager.findAccount(accountId);
    }
    if (selectedAccount != null) {
      String str1 = String.valueOf(selectedAccount.name);
      (str1.length() != 0 ? "Skipping account picker. Use supplied account: " : new String(
          "Skipping account picker. Use supplied account: ")).concat(str1);
      voucherController.redeemWithAccount(selectedAccount);
      return;
    }
    voucherController.analytics.sendTimeSpanEvent(
        "welcomeOffer", "redeemVoucherStart", null, null);
    voucherController
        .dialogLauncher.getOrCreate(
            new PickAccountDialogSetup(PickAccountDialogFragment.class),
            "RedeemVoucherController.PickAccountDialogFragment");
  }

  @Override
  public final Object getComponent() {
    return component;
  }

  @Override
  protected final void injectMembers() {
    // The application must implement SubcomponentProvider and supply a WelcomeComponent builder,
    // or these casts throw ClassCastException.
    WelcomeComponent.WelcomeComponentBuilder componentBuilder =
        (WelcomeComponent.WelcomeComponentBuilder) ((SubcomponentProvider) getApplication()).getSubcomponent();
    component = componentBuilder.createWelcomeComponent(this);
  }

  @Override
  public void onBackPressed() {
    // Logs the exit on the story fragment in the content container before the default back
    // handling runs.
    WelcomeFragment welcomeFragment =
        ((WelcomeFragment) getSupportFragmentManager().findFragmentById(2131689575));
    if (welcomeFragment != null) {
      welcomeFragment.logExitEvent();
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onBackPressed and the fragment transaction below find the WelcomeFragment through this
    // container id.
    FrameLayout container = new FrameLayout(this);
    container.setId(2131689575);
    setContentView(container);
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager windowManager = (this instanceof Activity) ?
            getWindowManager() : (WindowManager) getSystemService("window");
    windowManager.getDefaultDisplay().getMetrics(metrics);

    ScreenType screenType;
    // On the larger layout sizes the window becomes a 540 dp square plus decor padding, with
    // height capped at screen height. For example, at density 2.0 the width is 1080 pixels plus
    // padding.
    if ((getResources().getConfiguration().screenLayout & 15)
        >= 3) {
      int screenHeight = metrics.heightPixels;
      int dialogWidth = (int) ((540 * metrics.density) + 0.5);
      View decor = getWindow().getDecorView();
      int dialogWidthWithPadding = dialogWidth + decor.getPaddingRight() + decor.getPaddingLeft();
      // Height reuses the dp width, so the window stays square unless the screen is shorter.
      int dialogHeightWithPadding = dialogWidth + decor.getPaddingTop() + decor.getPaddingBottom();
      getWindow().setLayout(dialogWidthWithPadding, Math.min(dialogHeightWithPadding, screenHeight));
      getWindow().addFlags(65792);
      getWindow().setBackgroundDrawableResource(17170445);
      screenType = ScreenType.LARGE;
    } else {
      // Landscape is kept only when the intent sets allowLandscape. Otherwise the orientation is
      // fixed through setRequestedOrientation and landscape is cleared.
      boolean landscape = (getResources().getConfiguration().orientation == 2);
      if ((landscape) && (!getIntent().getBooleanExtra("allowLandscape", false))) {
        setRequestedOrientation(1);
        landscape = false;
      }
      // Uses the smaller side in pixels, so rotation does not change the class; for example,
      // 1080x1920 gives 1080, which is HDPI.
      int smallestScreenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
      screenType = smallestScreenWidth >= 360 ? ScreenType.HDPI : ScreenType.MDPI;
    }
    // Only on first creation, since after re-creation the fragment manager restores the
    // WelcomeFragment itself. The "story" bundle must be present, or putBoolean throws.
    if (savedInstanceState == null) {
      Bundle extras = getIntent().getBundleExtra("story");
      extras.putBoolean("hideBottomButtons", getIntent().getBooleanExtra("hideBottomButtons", false));
      extras.putString("screenType", screenType.name());
      extras.putParcelable("positiveButtonIntent", getIntent().getParcelableExtra("positiveButtonIntent"));
      extras.putString("positiveButtonText", getIntent().getStringExtra("positiveButtonText"));
      extras.putString("closeButtonText", getIntent().getStringExtra("closeButtonText"));
      extras.putString("packageNameToInstall", getIntent().getStringExtra("packageNameToInstall"));
      WelcomeFragment welcomeFragment = new WelcomeFragment();
      welcomeFragment.setArguments(extras);
      getSupportFragmentManager().beginTransaction().add(2131689575, welcomeFragment).commit();
    }

    // Reuses the retained controller if one exists; otherwise a new one is added without a view
    // under the same tag looked up here.
    voucherController = (RedeemVoucherController) getSupportFragmentManager().findFragmentByTag("RedeemVoucherController");
    if (voucherController == null) {
      voucherController = new RedeemVoucherController();
      getSupportFragmentManager().beginTransaction().add(voucherController, "RedeemVoucherController").commit();
    }
  }
}
