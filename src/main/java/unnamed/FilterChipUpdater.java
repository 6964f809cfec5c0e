/*
 * Future callback that refreshes the filter chip in the doc list's sticky header once a
 * StickyHeaderModel is available. On success it replaces any chips at the front of the header
 * container with one built from the model's search term and contact. A sibling view is hidden when
 * a chip is created and shown when none is. Failures are ignored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.doclist.zerostatesearch.FilterChipView;
import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;

public final class FilterChipUpdater implements FutureCallback {
    private DocListView docListView;

    public FilterChipUpdater(DocListView docListView) {
        this.docListView = docListView;
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        StickyHeaderModel stickyHeaderModel = (StickyHeaderModel) obj;
        // Nothing happens unless a sticky header exists and is always expanded.
        if (this.docListView.stickyHeader != null) {
            StickyHeaderView stickyHeaderView = this.docListView.stickyHeader;
            if (stickyHeaderView.alwaysExpanded) {
                ViewGroup viewGroup = (ViewGroup) ((LinearLayout) stickyHeaderView).findViewById(2131689865);
                // Only chips at the very front are removed. Removal stops at the first child that
                // is not a FilterChipView, so other children stay in place.
                while (viewGroup.getChildCount() > 0 && (viewGroup.getChildAt(0) instanceof FilterChipView)) {
                    viewGroup.removeViewAt(0);
                }
                FilterChipView create = FilterChipView.create(LayoutInflater.from(stickyHeaderView.getContext()), viewGroup, stickyHeaderModel.searchTerm(), stickyHeaderModel.contact(), stickyHeaderModel.contactPhotoLoaderSingleton());
                // A null result from FilterChipView.create means there is no chip to show, and the
                // sibling view is made visible instead.
                if (create != null) {
                    // Focusability in touch mode follows whether touch exploration is enabled.
                    create.setFocusableInTouchMode(AccessibilityUtils.isTouchExplorationEnabled(stickyHeaderView.getContext()));
                    viewGroup.addView(create, 0);
                    viewGroup.findViewById(2131690110).setVisibility(View.GONE);
                    FilterChipView.DocListHolder closeListener = stickyHeaderModel.closeListener();
                    create.listeners.add(closeListener);
                } else {
                    viewGroup.findViewById(2131690110).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
