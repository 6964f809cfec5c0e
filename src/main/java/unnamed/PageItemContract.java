/*
 * Declares what a page child view must offer: callers can read its index, mosaic view and root
 * view, hand it link rectangles, and reset it.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.viewer.pdf.PageMosaicView;

public final class PageItemContract {
    public static interface PageItem {
        void setPageLinks(LinkRects linkRects);

        int getPageIndex();

        PageMosaicView getMosaicView();

        View getPageView();

        void onReset();
    }
}
