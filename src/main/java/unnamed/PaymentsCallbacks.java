package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.billing.PaymentsActivity;

/**
 * Callbacks of the payments screen.
 */
public final class PaymentsCallbacks {
  private PaymentsCallbacks() {}

  /**
   * Ends the payments screen when a purchase finishes: OK on success, otherwise an error toast and
   * CANCELED.
   */
  public static final class HelperListener {
    private final PaymentsActivity activity;

    public HelperListener(PaymentsActivity activity) {
      this.activity = activity;
    }

    public final void onPurchaseFinished(BillingResult result) {
      if (result.isSuccess()) {
        activity.setResult(Activity.RESULT_OK);
      } else {
        EntryHelper uiHandler = activity.uiHandlerProvider.get();
        String message = activity.getResources().getString(
            PaymentsActivity.getErrorMessageId(result.response));
        uiHandler.handler.sendMessage(uiHandler.handler.obtainMessage(0, new ToastSpec(message, 81)));
        activity.setResult(Activity.RESULT_CANCELED);
      }
      activity.finish();
    }
  }
}
