/*
 * Handles taps on the navigation button. While the document list provider is enabled, a tap opens
 * the drawer for an editable activity and otherwise acts as a back press; when the provider is
 * disabled, the tap is ignored.
 */
package unnamed;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
    NavigationClickListener(DocListDrawerController presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void onClick(View view) {
        if (this.presenter.docListProvider.enabled) {
            if (this.presenter.activity.isEditable()) {
                this.presenter.openDrawer();
            } else {
                ((HostActivity) this.presenter.activity).onBackPressed();
            }
        }
    }

    private DocListDrawerController presenter;
}
