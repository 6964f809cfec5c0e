/*
 * Click listener that closes the given LegacyPrintActivity on any click by casting it to Activity
 * and calling finish(); the clicked view is ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.docs.print.LegacyPrintActivity;

public final class FinishPrintActivityClickListener implements View.OnClickListener {
  private LegacyPrintActivity activity;

  public FinishPrintActivityClickListener(LegacyPrintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ((Activity) activity).finish();
  }
}
