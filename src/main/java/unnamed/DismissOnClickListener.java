/*
 * Click handler that cancels the active tip: it hides the popup with animation, calls onCancel on
 * the callback and then clears it. A click with no active tip does nothing.
 */
package unnamed;

import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
    private PopupController owner;

    DismissOnClickListener(PopupController presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onClick(View view) {
        PopupController presenter = this.owner;
        if(presenter.activeTip != null) {
            presenter.dismiss(true);
            PresenterCallback tip = presenter.activeTip;
            tip.onCancel();
            presenter.activeTip = null;
        }
    }
}
