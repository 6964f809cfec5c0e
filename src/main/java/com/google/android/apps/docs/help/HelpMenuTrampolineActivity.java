/*
 * The three static factories all build their intent through pageIntent, which sets the page extra
 * and, when given, the account name. onCreate reads those extras back, picks the matching address
 * flag, looks it up for that account and sends a view intent for the address to whatever app
 * handles it. Injection has to happen before the flag is read, because flagStore is only set by
 * the activity component.
 */
package com.google.android.apps.docs.help;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentFactory;
import unnamed.ErrorReporter;
import unnamed.FeatureChecker;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.HelpActivityComponent;
import unnamed.OemUnlocker;
import unnamed.WelcomeLauncher;

/**
 * Started from an item of the help menu: opens the page that item names (help center, support
 * page or offline sharing help) in a browser, then finishes. The addresses are flags, so they can
 * be set per account; by default they name a blank local page.
 */
public class HelpMenuTrampolineActivity extends Activity {

  /**
   * These extra keys are shared between the factories that write the intent and onCreate, which
   * reads it.
   */
  private static final String EXTRA_PAGE = "helpPage";
  private static final String EXTRA_OFFLINE = "offline";
  private static final String PAGE_HELP_CENTER = "helpCenter";
  private static final String PAGE_SUPPORT = "support";
  private static final String PAGE_OFFLINE_SHARING = "offlineSharing";
  private static final String DEFAULT_URL = "about:blank";

  /**
   * Looked up per account in onCreate; any page value that is not recognised falls back to this
   * help center flag.
   */
  public static final Flags.ValueFlag<String> helpCenterUrlFlag =
      Flags.stringFlag("helpCenterUrl", DEFAULT_URL).asValueFlag();
  public static final Flags.ValueFlag<String> supportPageUrlFlag =
      Flags.stringFlag("supportPageUrl", DEFAULT_URL).asValueFlag();
  public static final Flags.ValueFlag<String> offlineSharingUrlFlag =
      Flags.stringFlag("offlineSharingHelpUrl", DEFAULT_URL).asValueFlag();

  @Inject public WelcomeLauncher welcomeLauncher;
  @Inject public OemUnlocker oemUnlocker;
  @Inject public ErrorReporter errorReporter;
  @Inject public FlagStore flagStore;
  @Inject public FeatureChecker featureChecker;

  public static Intent helpCenterIntent(Context context, AccountId accountId) {
    return pageIntent(context, PAGE_HELP_CENTER, accountId);
  }

  /**
   * No account is attached, so onCreate looks the flag up with a null account.
   */
  public static Intent supportPageIntent(Context context) {
    return pageIntent(context, PAGE_SUPPORT, null);
  }

  /**
   * onCreate copies this boolean onto the view intent under the same key.
   */
  public static Intent offlineSharingIntent(Context context, AccountId accountId, boolean offline) {
    return pageIntent(context, PAGE_OFFLINE_SHARING, accountId).putExtra(EXTRA_OFFLINE, offline);
  }

  private static Intent pageIntent(Context context, String page, AccountId accountId) {
    Intent intent = new Intent(context, HelpMenuTrampolineActivity.class);
    intent.putExtra(EXTRA_PAGE, page);
    // When the account is null the extra is left out, and onCreate then builds no AccountId.
    if (accountId != null) {
      intent.putExtra("accountName", accountId.name);
    }
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injects before super.onCreate; with no application component holder there is no way to get
    // the flag store, so it throws.
    ComponentFactory componentFactory = ApplicationComponentHolder.instance;
    if (componentFactory == null) {
      throw new IllegalStateException();
    }
    ((HelpActivityComponent) componentFactory.createActivityScopedComponent(this)).injectHelpMenu(this);
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    String accountName = intent.getStringExtra("accountName");
    AccountId accountId = accountName == null ? null : new AccountId(accountName);
    String page = intent.getStringExtra(EXTRA_PAGE);
    // A support or offline sharing page picks its own flag; any other value, including a missing
    // extra, picks the help center flag.
    Flags.ValueFlag<String> urlFlag;
    if (PAGE_SUPPORT.equals(page)) {
      urlFlag = supportPageUrlFlag;
    } else if (PAGE_OFFLINE_SHARING.equals(page)) {
      urlFlag = offlineSharingUrlFlag;
    } else {
      urlFlag = helpCenterUrlFlag;
    }
    Uri uri = Uri.parse(flagStore.getFlagValue(urlFlag, accountId));
    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
    // Defaults to false when the starting intent carries no offline extra, as the support page
    // intent does.
    viewIntent.putExtra(EXTRA_OFFLINE, intent.getBooleanExtra(EXTRA_OFFLINE, false));
    try {
      startActivity(viewIntent);
    } catch (ActivityNotFoundException e) {
      // No app can show the page; the menu simply closes.
    }
    // Reached whether or not a viewer was found, so the trampoline does not stay on screen.
    finish();
  }
}
