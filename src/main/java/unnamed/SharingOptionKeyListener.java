/*
 * Closes a sharing option view's popup when the back key is released while the popup is showing.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.apps.docs.sharing.option.SharingOptionView;

public final class SharingOptionKeyListener implements View.OnKeyListener {
    private SharingOptionView optionView;

    public SharingOptionKeyListener(SharingOptionView sharingOptionView) {
        this.optionView = sharingOptionView;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP and key code 4 is KEYCODE_BACK. Every other event returns
        // false so normal handling continues.
        if (event.getAction() != 1 || keyCode != 4 || this.optionView.popup == null || !this.optionView.popup.isShowing()) {
            return false;
        }
        this.optionView.popup.dismiss();
        return true;
    }
}
