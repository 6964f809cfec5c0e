/*
 * Runs when a priority docs sheet row is chosen: it dismisses the sheet under its tag, then opens
 * the entry. The summary's label serves as the discussion id and the stored type as the action
 * item type. In the Drive package the open goes through the native app promo check; elsewhere the
 * document opens directly.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

final class SheetActionRunnable implements Runnable {
  private PriorityDocsSheetPresenter presenter;
  private LegacyEntry entry;
  private ActionItemSummary actionInfo;
  private int position;

  SheetActionRunnable(PriorityDocsSheetPresenter presenter, LegacyEntry entry,
      ActionItemSummary actionInfo, int position) {
    this.presenter = presenter;
    this.entry = entry;
    this.actionInfo = actionInfo;
    this.position = position;
  }

  @Override
  public final void run() {
    Fragment dialog1 = presenter.activity.fragments.host.fragmentManager.findFragmentByTag("PRIORITY_DOCS_SHEET_FRAGMENT");
    if (dialog1 instanceof SheetFragment) {
      ((SheetFragment) dialog1).dismiss();
    }

    if (AppPackageInfo.DRIVE.matchesCurrentPackage(this.presenter.activity)) {
      this.presenter.promoListener.openDocumentOrPromo(this.presenter.activity, this.entry, this.actionInfo.second.get(), this.position);
    } else {
      this.presenter.promoListener.openDocument(this.entry, this.actionInfo.second.get(), this.position);
    }
  }

}
