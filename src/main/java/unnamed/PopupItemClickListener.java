package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a tap on a popup row by running that row's action on the popup's current selection.
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    private UnifiedActionPopup popup;

    PopupItemClickListener(UnifiedActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        UnifiedActionPopup.ActionItemAdapter actionItemAdapter = (UnifiedActionPopup.ActionItemAdapter) (Object) adapterView.getAdapter();
        // A true result tears the popup down as onDestroy does and clears the selection state. A
        // false result keeps the popup open and rebinds the tapped row, so a toggled switch shows.
        if (((DocListPresenter.ActionItem) actionItemAdapter.getItem(i)).execute(this.popup.selectedItems, this.popup)) {
            sv window = this.popup.popupWindow;
            window.u.dismiss();
            window.u.setContentView(null);
            window.e = null;
            window.r.removeCallbacks(window.q);
            this.popup.preferences.clear();
            return;
        }
        actionItemAdapter.bindView(i, view);
    }
}
