/*
 * Runs the clicked popup action with the popup's current selection, passing the popup as the
 * callback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    private UnifiedActionPopup popup;

    PopupItemClickListener(UnifiedActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        UnifiedActionPopup.ActionItemAdapter actionItemAdapter = (UnifiedActionPopup.ActionItemAdapter) (Object) adapterView.getAdapter();
        // On success the window closes and the popup's selection state is cleared. Otherwise the
        // row is bound again, so a checkable item's switch shows the item's current checked value.
        if (actionItemAdapter.getItem(i).execute(this.popup.selectedItems, this.popup)) {
            ListPopupWindow window = this.popup.popupWindow;
            window.dismiss();
            this.popup.preferences.clear();
            return;
        }
        actionItemAdapter.bindView(i, view);
    }
}
