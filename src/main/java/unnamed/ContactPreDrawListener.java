package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.apps.docs.sharing.DynamicContactListView;

/**
 * Fills the contact list once, just before its first draw, when its width is known; it then
 * removes itself, and later width changes go through the view's size-change handling.
 */
public final class ContactPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private DynamicContactListView view;

    public ContactPreDrawListener(DynamicContactListView view) {
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.updateContactViews();
        return true;
    }
}
