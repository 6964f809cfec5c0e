/*
 * Switches a detail header between two looks as a RecyclerView scrolls. While the list's first
 * item is at the top and the list view reaches down to the bottom view, the header's guideline,
 * icon, summary and title are hidden, its shadow is removed, and the list's own icon fades as it
 * scrolls. Otherwise those header parts are shown again with their shadow. Both scroll callbacks
 * run the same check, so the look follows every scroll and every change of scroll state. The view
 * fields are set from outside, and the check does nothing until headerView is set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.fragment.DetailFragment;
import com.google.bionics.scanner.docscanner.R;

import javax.inject.Singleton;

public final class DetailHeaderScrollListener extends RecyclerView.OnScrollListener {
    public final DetailFragment.PendingAction callbacks;
    /**
     * These views are public and filled by callers; updateHeader reads headerView, listView and
     * bottomView on each scroll event.
     */
    public View headerView;
    public View listView;
    public TextView titleView;
    public View bottomView;
    private Context context;
    /**
     * Header shadow height in pixels, read once from a dimension resource and applied only on API
     * 21 and later.
     */
    private float elevation;

    @Singleton
    public DetailHeaderScrollListener(Context context, DetailFragment.PendingAction callbacks) {
        this.context = context;
        this.callbacks = callbacks;
        elevation = context.getResources().getDimension(2131558977);
    }

    private final void updateHeader(RecyclerView recyclerview) {
        if(headerView != null) {
            // The first attached child stands for the list's top row; its top, which is zero or
            // negative once scrolled, drives the padding and fade below.
            View view = ((ViewGroup)recyclerview).getChildAt(0);
            if(view != null) {
                boolean flag;
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerview.mLayout;
                // The collapsed look needs adapter position 0 visible and the list view reaching
                // at least to the bottom view's bottom. A null listView always gives the expanded
                // look.
                if(listView != null && layoutManager.findFirstVisibleItemPosition() == 0 && listView.getBottom() >= bottomView.getBottom())
                    flag = true;
                else
                    flag = false;
                if(flag) {
                    headerView.findViewById(R.id.header_left_guideline).setBackgroundColor(context.getResources().getColor(0x106000d));
                    headerView.findViewById(R.id.header_left_guideline).setVisibility(View.GONE);
                    headerView.findViewById(R.id.header_icon).setVisibility(View.GONE);
                    headerView.findViewById(R.id.header_summary).setVisibility(View.GONE);
                    headerView.findViewById(R.id.title).setVisibility(View.GONE);
                    setHeaderShown(false);
                    int top = view.getTop();
                    int j;
                    if(top < 0)
                        j = -top;
                    else
                        j = 0;
                    // Example: a child top of -50, a list view height of 300 and a header height
                    // of 100 give a padding of 50 and a fraction of 50/200 = 0.25, so the icon's
                    // alpha is 0.75. At top 0 the padding is 0 and the icon is fully opaque.
                    float fraction = (-((float)top)) / ((float)(listView.getHeight() - headerView.getHeight()));
                    listView.findViewById(R.id.empty_text_container).setPadding(0, j, 0, 0);
                    listView.findViewById(R.id.icon).setAlpha(1f - fraction);
                    return;
                }
                else {
                    headerView.findViewById(R.id.header_left_guideline).setBackgroundColor(context.getResources().getColor(2131493072));
                    headerView.findViewById(R.id.header_left_guideline).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.header_icon).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.header_summary).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.title).setVisibility(View.VISIBLE);
                    setHeaderShown(true);
                    return;
                }
            }
        }
    }

    private final void setHeaderShown(boolean flag) {
        // On API 21 and later the header's elevation draws the shadow. Older releases have no
        // elevation, so a divider view is shown (0, VISIBLE) or hidden (8, GONE) instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View header = headerView;
            float f;
            if(flag)
                f = elevation;
            else
                f = 0f;
            header.setElevation(f);
            return;
        }
        else {
            View divider = headerView.findViewById(R.id.header_top_divider);
            int i;
            if(flag)
                i = 0;
            else
                i = 8;
            divider.setVisibility(i);
            return;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int i) {
        // Changes of scroll state also refresh the header, so the look is right when scrolling
        // stops, not only while the list moves.
        updateHeader(recyclerview);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int i, int j) {
        updateHeader(recyclerview);
    }
}
