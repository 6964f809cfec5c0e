/*
 * Shows a short toast with the same message resource PdfPrintAdapter uses for a failed job;
 * PrintDataLoadTask posts it through runOnUiThread.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.apps.docs.print.KitKatPrintActivity;

public final class ShowToastRunnable implements Runnable {
  private KitKatPrintActivity activity;
  private int messageResId;

  public ShowToastRunnable(KitKatPrintActivity activity) {
    this.activity = activity;
    this.messageResId = 2131886835;
  }

  @Override
  public void run() {
    Toast.makeText(activity, messageResId, 0).show();
  }
}
