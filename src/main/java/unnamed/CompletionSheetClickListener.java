/*
 * Click listener that dismisses its completion sheet on any click, passing true to dismissSheet;
 * the clicked view is not used.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.apps.docs.tutorial.impl.CompletionSheetFragment;

public final class CompletionSheetClickListener implements OnClickListener {
  private CompletionSheetFragment sheet;

  public CompletionSheetClickListener(CompletionSheetFragment sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View v) {
    sheet.dismissSheet(true);
  }
}
