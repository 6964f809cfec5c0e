/*
 * Converts a view pager's physical page positions to logical ones and passes page events to the
 * listeners kept on the right-to-left aware pager. The mapping follows the adapter's rtl flag,
 * read at each call. Scroll events get an extra adjustment when the context is laid out right to
 * left.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.android.libraries.docs.view.rtl.RtlAwareViewPager;

import java.util.ArrayList;

/**
 * Forwards page changes of a {@link RtlAwareViewPager} to its listeners using
 * logical positions.
 */
public final class RtlPageChangeListener implements ViewPager.OnPageChangeListener {
    private RtlAwareViewPager pager;

    public RtlPageChangeListener(RtlAwareViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        ArrayList pageListeners = (ArrayList) pager.pageListeners;
        int count = pageListeners.size();
        for (int i = 0; i < count; i++) {
            pageListeners.get(i);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RtlPagerAdapter adapter = (RtlPagerAdapter) ((ViewPager) pager).getAdapter();
        int logicalPosition;
        // With no adapter the position is unchanged, and an empty adapter keeps 0. Otherwise rtl
        // reverses the position, so physical 1 of 4 becomes logical 2.
        if (adapter == null) {
            logicalPosition = position;
        } else if (adapter.getCount() == 0 && position == 0) {
            logicalPosition = 0;
        } else if (adapter.rtl) {
            logicalPosition = -1 + (adapter.getCount() - position);
        } else {
            logicalPosition = position;
        }
        // When the context is right to left and the pager is partway between two pages, the index
        // moves back one and the offset is mirrored. Listeners then see the lower logical page of
        // the pair, with progress toward the higher one; for example, logical 2 at offset 0.3
        // becomes logical 1 at offset 0.7.
        if (logicalPosition > 0 && positionOffset > 0.0
                && RtlHelper.isRtl(((ViewGroup) pager).getContext())) {
            logicalPosition--;
            int pageWidth = ((ViewGroup) pager).getMeasuredWidth() -
                ((ViewGroup) pager).getPaddingLeft() - ((ViewGroup) pager).getPaddingRight();
            int pageWidthSum = pageWidth + ((ViewPager) pager).mPageMargin;

            boolean isRtl = RtlHelper.isRtl(((ViewGroup) pager).getContext());
            if (isRtl) {
                positionOffset = 1.0f - positionOffset;
            }
        }
        ArrayList pageListeners = (ArrayList) pager.pageListeners;
        int count = pageListeners.size();
        for (int i = 0; i < count; i++) {
            ((RtlAwareViewPager.OnRtlPageListener) pageListeners.get(i))
                .onPageScrolled(logicalPosition, positionOffset);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        ArrayList pageListeners = (ArrayList) pager.pageListeners;
        int count = pageListeners.size();
        for (int i = 0; i < count; i++) {
            RtlAwareViewPager.OnRtlPageListener pageListener =
                (RtlAwareViewPager.OnRtlPageListener) pageListeners.get(i);

            // Uses the same mapping as onPageScrolled but without the scroll adjustment, because a
            // selected page has no offset.
            RtlPagerAdapter adapter = (RtlPagerAdapter) ((ViewPager) pager).getAdapter();
            int logicalPosition;
            if (adapter == null) {
                logicalPosition = position;
            } else if (adapter.getCount() == 0 && position == 0) {
                logicalPosition = 0;
            } else if (adapter.rtl) {
                logicalPosition = -1 + (adapter.getCount() - position);
            } else {
                logicalPosition = position;
            }
            pageListener.onPageSelected(logicalPosition);
        }
    }
}
