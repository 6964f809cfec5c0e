package unnamed;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.apps.docs.welcome.RedeemVoucherController;

public interface RedeemVoucherCallbacks {

  public static final class RedeemNotifier implements Runnable {

    public final RedeemVoucherController controller;
    private Runnable outcome;

    public RedeemNotifier(RedeemVoucherController controller) {
      this.controller = controller;
    }

    /** Sets the outcome of the callback. */
    void setOutcome(Runnable r) {
      // A second call is logged as an error but still replaces the earlier outcome.
      if (outcome != null) {
        // Programmer error.
        IllegalStateException e = new IllegalStateException("Setting outcome a second time");
        if (6 >= LogConfig.level) {
          Log.e("RedeemVoucherController", "RedeemNotifier overwriting outcome with a new value. ",
              e);
        }
      }
      outcome = r;
    }

    /**
     * Runs the outcome at once if the controller's fragment state is at least 5, otherwise stores
     * it on the controller to be run later.
     *
     * @see #setOutcome
     */
    @Override
    public void run() {
      // Without an outcome, running is a logged no-op so callers never hit a null dereference.
      if (outcome == null) {
        // Programmer error.
        if (5 >= LogConfig.level) {
          Log.w("RedeemVoucherController", "RedeemNotifier runs (a noop) without an outcome set.");
        }
        return;
      }
      // State 5 or higher runs the outcome at once; otherwise it is stashed on the controller,
      // replacing any earlier pending outcome.
      if (((Fragment) controller).mState >= 5) {
        outcome.run();
      } else {
        String outcomeString = String.valueOf(outcome);
        // The message is built but never logged.
        new StringBuilder(57 + String.valueOf(outcomeString).length())
            .append("Got a callback while offline, will run when online again.").append(outcomeString);
        controller.pendingAction = outcome;
      }
    }
  }

  void redeemVoucher(Voucher voucher, RedeemNotifier redeemNotifier);
}
