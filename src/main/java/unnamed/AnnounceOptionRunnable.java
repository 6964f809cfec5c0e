/*
 * Moves focus to a sharing option view and announces it for accessibility. The spoken text is the
 * title of the current selection, then the view's separator, then a fixed resource string; it is
 * spoken after the focus event is sent.
 */
package unnamed;

import com.google.android.apps.docs.sharing.option.SharingOptionView;

public final class AnnounceOptionRunnable implements Runnable {
    private SharingOptionView optionView;

    public AnnounceOptionRunnable(SharingOptionView sharingOptionView) {
        this.optionView = sharingOptionView;
    }

    @Override
    public final void run() {
        StringBuilder announcement = new StringBuilder(this.optionView.adapter.getTitle(this.optionView.selection)).append(this.optionView.separator).append(this.optionView.context.getString(2131887563));
        this.optionView.requestFocus();
        AccessibilityUtils.sendFocusEvent(this.optionView);
        AccessibilityUtils.announceText(this.optionView.context, this.optionView, announcement.toString());
    }
}
