package unnamed;

import android.support.v4.app.Fragment;

/**
 * Produces an ItemViewFactory.
 */
public interface ViewDelegateFactory {
    /**
     * DocGridSectionAdapter calls this on every setSource, after releasing the previous delegate.
     */
    ItemViewFactory createViewDelegate(Fragment fragment, DocListCursorSpec spec, ItemActionListener listener,
            ItemActionCallbacks.ItemActionCallbacksHolder holder);
}
