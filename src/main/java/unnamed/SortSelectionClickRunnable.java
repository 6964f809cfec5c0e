/*
 * Click action for one sort option. It reports the group to the listener fetched through the
 * presenter, dismisses the sheet, and then clears the presenter's selection and options. Clearing
 * them makes a later onResume dismiss a leftover sheet instead of repopulating it.
 */
package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

final class SortSelectionClickRunnable implements Runnable {
    private SortKindGroup sortKind;
    private SheetFragment fragment;
    private SortSelectionSheetPresenter presenter;

    SortSelectionClickRunnable(SortSelectionSheetPresenter sortSelectionSheetPresenter, SortKindGroup sortKindGroup, SheetFragment sheetFragment) {
        this.presenter = sortSelectionSheetPresenter;
        this.sortKind = sortKindGroup;
        this.fragment = sheetFragment;
    }

    @Override
    public final void run() {
        this.presenter.listener.get().onSortSelected(this.sortKind);
        this.fragment.dismissSheet(true);
        this.presenter.selectedSort = null;
        this.presenter.sortOptions = null;
    }
}
