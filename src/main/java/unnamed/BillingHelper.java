package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.billing.PaymentsActivity;

import java.util.Map;
import java.util.SortedMap;

/**
 * Talks to the store's in-app billing service for the payments screen: binds to it, keeps the
 * set-up state and checks purchase results against the licence key. Purchases that fail the
 * licence check count as not paid.
 */
public final class BillingHelper {
  private static final String TAG = "BillingHelper";
  /** Request code of the purchase flow, for {@link #handleActivityResult}. */
  public static final int PURCHASE_REQUEST_CODE = 10001;

  public final Context context;
  public final Object lock = new Object();
  public final VerifierStrategy verifier;
  public final String licenseKey;
  public final ServiceIntentFactory intentFactory = new ServiceIntentFactory();
  public BillingServiceConnection serviceConnection;
  public boolean setupDone;
  public boolean disposed;
  public boolean asyncInProgress;
  public boolean disposeAfterAsync;
  /** True while a purchase flow started with PURCHASE_REQUEST_CODE awaits its result. */
  public boolean purchasePending;
  public PaymentsCallbacks.HelperListener purchaseListener;

  public BillingHelper(Activity activity, VerifierStrategy verifier, String licenseKey) {
    this.context = activity.getApplicationContext();
    this.verifier = verifier;
    this.licenseKey = licenseKey;
  }

  /**
   * Claims the result of a pending purchase flow; other results are left to the caller.
   */
  public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != PURCHASE_REQUEST_CODE || !purchasePending) {
      return false;
    }
    purchasePending = false;
    BillingResult result;
    if (data == null) {
      result = new BillingResult(-1002, "Null data in purchase result.");
    } else if (resultCode != Activity.RESULT_OK) {
      result = new BillingResult(-1005, "User cancelled.");
    } else {
      String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
      String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
      if (verifier.verify(licenseKey, purchaseData, signature)) {
        result = new BillingResult(0, "Success");
      } else {
        result = new BillingResult(-1003, "Signature verification failed.");
      }
    }
    if (purchaseListener != null) {
      purchaseListener.onPurchaseFinished(result);
    }
    return true;
  }

  /**
   * Unbinds from the billing service; the helper cannot be used afterwards.
   */
  public final void dispose() throws BillingErrors.DisposeException {
    synchronized (lock) {
      setupDone = false;
      disposed = true;
      BillingServiceConnection connection = serviceConnection;
      serviceConnection = null;
      if (connection != null && connection.bound) {
        connection.bound = false;
        try {
          context.unbindService(connection);
        } catch (IllegalArgumentException e) {
          throw new BillingErrors.DisposeException(e);
        }
      }
    }
  }

  /** Makes the intent that binds the store's billing service. */
  public static final class ServiceIntentFactory {
    public final Intent createServiceIntent() {
      return new Intent("com.android.vending.billing.InAppBillingService.BIND");
    }
  }

  /**
   * Receives the SKU details of the inventory query and fills the activity's SKU map; without
   * details for every SKU the screen falls back to the web upgrade page.
   */
  public static final class InventoryCallback {
    private final PaymentsActivity activity;
    private final SortedMap<String, String> skuDetailMap;

    public InventoryCallback(PaymentsActivity activity, SortedMap skuDetailMap) {
      this.activity = activity;
      this.skuDetailMap = skuDetailMap;
    }

    public final void onInventoryFinished(BillingResult result, Map<String, String> skuDetails) {
      if (result.isSuccess() && skuDetails != null) {
        for (Map.Entry<String, String> e : skuDetails.entrySet()) {
          if (skuDetailMap.containsKey(e.getKey())) {
            skuDetailMap.put(e.getKey(), e.getValue());
          }
        }
      }
      if (!result.isSuccess() || skuDetailMap.containsValue(null)) {
        if (5 >= LogConfig.level) {
          Log.w(TAG, String.format("No SKU details (%s); opening the upgrade page.", result));
        }
        activity.returnResult();
        activity.finish();
      }
    }
  }

  /**
   * Receives the end of the helper's set-up: on failure the user is told and the screen closes;
   * on success the inventory query runs.
   */
  public static final class QueryCallback {
    private final PaymentsActivity activity;
    private final SortedMap<String, String> skuDetailMap;
    private final InventoryCallback inventoryCallback;

    public QueryCallback(PaymentsActivity activity, SortedMap skuDetailMap,
        InventoryCallback inventoryCallback) {
      this.activity = activity;
      this.skuDetailMap = skuDetailMap;
      this.inventoryCallback = inventoryCallback;
    }

    public final void onSetupFinished(BillingResult result) {
      BillingHelper helper = activity.billingHelper;
      if (!result.isSuccess()) {
        if (5 >= LogConfig.level) {
          Log.w(TAG, String.format("Billing set-up failed: %s", result));
        }
        EntryHelper uiHandler = activity.uiHandlerProvider.get();
        String message = activity.getResources().getString(
            PaymentsActivity.getErrorMessageId(result.response));
        uiHandler.handler.sendMessage(uiHandler.handler.obtainMessage(0, new ToastSpec(message, 81)));
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        return;
      }
      if (helper != null) {
        helper.setupDone = true;
      }
      // The store's SKU detail interface is not available here: the query returns no details.
      inventoryCallback.onInventoryFinished(
          new BillingResult(0, "Inventory refresh successful."), null);
    }
  }
}
