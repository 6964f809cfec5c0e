/*
 * Entry activity for buying more Drive storage: it accepts only the DRIVE_STORAGE action with a
 * known account, then either opens a storage upgrade web page or starts in-app billing. onCreate
 * validates the account, reads the account quota and BillingFlags to pick the path. On the billing
 * path it builds a BillingHelper, binds it to the Play Store billing service and leaves the
 * results to the helper's callbacks. returnResult is the web-page exit and sets the activity
 * result. onActivityResult forwards to the helper first, and onDestroy disposes the helper or
 * defers disposal while an asynchronous operation runs.
 */
package com.google.android.apps.docs.billing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.network.AccountMetadataEntry;

import dagger.Lazy;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;

import unnamed.AccountAboutContentReader;
import unnamed.AccountId;
import unnamed.AccountIntents;
import unnamed.ActivityComponent;
import unnamed.UiEventTracker;
import unnamed.BaseDocActivity;
import unnamed.BillingEnvironment;
import unnamed.BillingErrors;
import unnamed.BillingFlags;
import unnamed.BillingHelper;
import unnamed.BillingResult;
import unnamed.BillingServiceConnection;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.EntryHelper;
import unnamed.FlowController;
import unnamed.ImmutableList;
import unnamed.PaymentsCallbacks;
import unnamed.PlainVerifier;
import unnamed.PopupController;
import unnamed.SignedVerifier;
import unnamed.SkuComparator;
import unnamed.StorageUpgradeSettings;
import unnamed.SyncAccountTracker;
import unnamed.ToastSpec;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.VerifierStrategy;

/**
 * Launcher activity for Google Drive top-up flow.
 */
public class PaymentsActivity extends BaseDocActivity implements ComponentHolder {
  /** Key handed to the billing helper. */
  private static String licenseKey;

  public static TrackerEvent billingProduct;

  private ActivityComponent component;

  @Inject
  public SyncAccountTracker accountList;

  @Inject
  public AccountAboutContentReader accountMetadataStore;

  @Inject
  public UiEventTracker eventDispatcher;

  @Inject
  public BillingFlags featureFlags;

  @Inject
  public BillingEnvironment billingEnvironment;

  @Inject
  public StorageUpgradeSettings linkResolver;

  @Inject
  public Lazy<EntryHelper> uiHandlerProvider;

  @Inject
  public PopupController billingConfig;

  /**
   * Null until onCreate accepts an account; it stays null when the account extra is missing or not
   * on the device.
   */
  public AccountId selectedAccount;
  private ImmutableList<String> skuList;

  /**
   * Created only on the billing path, so it is null when the activity takes the web path or
   * finishes early; onDestroy clears it again.
   */
  public BillingHelper billingHelper;

  /**
   * Taken from the referrerView extra, 0 when absent.
   */
  public int referrerView;

  public PaymentsCallbacks.HelperListener helperListener;

  public String pendingUrl;

  public FlowController flowController;

  /**
   * Builds the intent that opens the storage upgrade page in a web view, or null if no URL is set.
   */
  public static Intent buildOpenDocIntent(Context context, StorageUpgradeSettings linkResolver,
      AccountId accountName) {
    // An empty flag value means no upgrade page is configured, and callers treat the null result
    // as a configuration error.
    String url = linkResolver.flagStore.getFlagValue(StorageUpgradeSettings.storageUpgradeUrl, accountName);
    if (url.isEmpty()) {
      return null;
    }
    Uri uri = Uri.parse(url);
    String docListTitle = context.getString(R.string.app_name);

    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setDataAndType(uri, "application/vnd.google-apps");
    // A null account still adds the extra, with a null value.
    intent.putExtra("accountName", accountName == null ? null : accountName.name);
    intent.putExtra("docListTitle", docListTitle);
    intent.setClassName(context, "com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity");
    return intent;
  }

  /**
   * Maps billing helper result codes to failure reason codes.
   */
  public static int mapBillingResponse(int code) {
    // Several billing codes share a reason: -1006 and -1002 both give 11, -1005 gives 13, -1001
    // gives 4, and any other code such as 0 gives 0.
    switch (code) {
      case -1006:
      case -1002:
        return 11;
      case -1005:
        return 13;
      case -1001:
        return 4;
    }
    return 0;
  }

  public static int getErrorMessageId(int response) {
    // Only -1001 gets its own message; every other response shares the generic billing error.
    if (-1001 == response) {
      return R.string.billing_error_unavailable;
    } else {
      return R.string.billing_error;
    }
  }

  @Override
  public final Object getComponent() {
    return this.component;
  }

  public final void returnResult() {
    Intent resultIntent = buildOpenDocIntent(this, linkResolver, selectedAccount);

    // Without a URL the user sees a toast posted through the UI handler and the result is
    // RESULT_CANCELED; the caller in onCreate finishes the activity afterwards.
    if (resultIntent == null) {
      EntryHelper uiHandler = uiHandlerProvider.get();
      String message = getResources().getString(R.string.billing_error_config);
      uiHandler.handler.sendMessage(uiHandler.handler.obtainMessage(0, new ToastSpec(message, 81)));
      setResult(RESULT_CANCELED);
    } else {
      startActivity(resultIntent);
      setResult(RESULT_OK);
    }
  }

  @Override
  protected final void injectMembers() {
    this.component = ((ActivityComponent.Factory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).activity(this);
    this.component.inject(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The helper claims the request codes of its own purchase flow; anything it does not handle
    // goes to the base class.
    if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
      super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    listeners.addListener(new UiEventTracker.SessionStartListener(eventDispatcher, 107, null, true));

    Intent intent = getIntent();
    // Any other action ends the activity at once with RESULT_CANCELED.
    if (!"com.google.android.apps.docs.DRIVE_STORAGE".equals(intent.getAction())) {
      setResult(RESULT_CANCELED);
      finish();
    } else {
      String accountName = getIntent().getStringExtra("accountName");
      AccountId account = accountName == null ? null : new AccountId(accountName);
      // The account must appear in the tracked account list; otherwise the config error toast is
      // shown and account is cleared so the next check finishes the activity.
      if (account == null || AccountIntents.indexOf(accountList.getAccounts(), account) < 0) {
        EntryHelper uiHandler = uiHandlerProvider.get();
        String message = getResources().getString(R.string.billing_error_config);
        uiHandler.handler.sendMessage(uiHandler.handler.obtainMessage(0, new ToastSpec(message, 81)));
        setResult(RESULT_CANCELED);
        account = null;
      }
      selectedAccount = account;

      if (selectedAccount == null) {
        finish();
      } else {
        AccountMetadataEntry metadata = accountMetadataStore.getAccountMetadata(selectedAccount).accountMetadata;
        // Decide whether to use the web page instead of in-app billing
        boolean isStorageUnlimited = AccountMetadataEntry.QuotaType.valueOf(metadata.about.quotaType)
            .equals(AccountMetadataEntry.QuotaType.UNLIMITED);
        boolean shouldDisplayInPlayApp = featureFlags.playFlowEnabled;
        boolean isOnMultiAccountDevice = featureFlags.divertMultiAccounts && accountList.getAccounts().length > 1;
        // The extra defaults to true, so when divertExternalApps is on and the extra is missing
        // the request counts as external.
        boolean didRequestComeFromExternalApp = featureFlags.divertExternalApps &&
            getIntent().getBooleanExtra("requestCameFromExternalApp", true);
        // Any single condition sends the user to the web page: for example an unlimited quota goes
        // there even with the Play flow enabled on a single-account device.
        boolean shouldUpgradeFree = isStorageUnlimited ||
            !shouldDisplayInPlayApp || isOnMultiAccountDevice || didRequestComeFromExternalApp;
        if (shouldUpgradeFree) {
          returnResult();
          finish();
        } else {
          skuList = ImmutableList.copyOf(featureFlags.skuIds);
          referrerView = intent.getIntExtra("referrerView", 0);
          // Entries are ordered by a SkuComparator built from the flag's SKU list, and each SKU is
          // pre-inserted with a null value so the query and purchase callbacks start with every
          // configured SKU present.
          SortedMap skuDetailMap = new TreeMap(new SkuComparator(skuList));
          for (String sku : skuList) {
            skuDetailMap.put(sku, null);
          }

          this.pendingUrl = null;

          BillingHelper.InventoryCallback purchaseCallback =
              new BillingHelper.InventoryCallback(this, skuDetailMap);
          String packageName = this.getApplication().getPackageName();
          VerifierStrategy verifier;
          // With first-party billing the verifier also gets the account name; otherwise it works
          // from the package name alone.
          if (billingEnvironment.flags.firstPartyEnabled) {
            verifier = new SignedVerifier(selectedAccount.name, packageName);
          } else {
            verifier = new PlainVerifier(packageName);
          }
          billingHelper = new BillingHelper(this, verifier, licenseKey);
          BillingHelper.QueryCallback queryCallback =
              new BillingHelper.QueryCallback(this, skuDetailMap, purchaseCallback);
          if (billingHelper.disposed) {
            throw new IllegalStateException("DriveIabHelper was disposed of, so it cannot be used.");
          }
          if (billingHelper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
          }
          // The connection wraps queryCallback, so the inventory query starts only once the bound
          // service connects.
          billingHelper.serviceConnection = new BillingServiceConnection(billingHelper, queryCallback);
          Intent serviceIntent = billingHelper.intentFactory.createServiceIntent();
          // Restricting the intent to the Play Store package keeps the query and bind limited to
          // that app's billing service.
          serviceIntent.setPackage("com.android.vending");
          List<ResolveInfo> services =
              billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
          // If no service matches, setup is reported as failed with code 3 through the same
          // callback, without binding.
          if (services != null && !services.isEmpty()) {
            billingHelper.context.bindService(serviceIntent, billingHelper.serviceConnection, 1);
          } else {
            queryCallback.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
          }
          helperListener = new PaymentsCallbacks.HelperListener(this);
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    if (billingHelper != null) {
      synchronized (billingHelper.lock) {
        // Checked and set under the helper's lock so an async operation finishing at the same
        // moment sees the deferred-dispose flag.
        if (billingHelper.asyncInProgress) {
          // Dispose once the running async operation has finished.
          billingHelper.disposeAfterAsync = true;
        } else {
          try {
            billingHelper.dispose();
          } catch (BillingErrors.DisposeException ignored) {
          }
        }
      }
    }
    billingHelper = null;
    super.onDestroy();
  }

  static {
    // Read by the BillingHelper constructor in onCreate, so it is set once at class load.
    licenseKey = (new StringBuilder()).append("YOUR_BILLING_PUBLIC_KEY").toString();

    TrackerEventBuilder.Builder trackerBuilder = new TrackerEventBuilder.Builder();
    trackerBuilder.impressionCode = 0x6A2;
    billingProduct = trackerBuilder.build();
  }
}
