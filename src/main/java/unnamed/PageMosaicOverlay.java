/*
 * Forwards each drawable it receives to one page's mosaic view, where it is stored under a single
 * fixed overlay key.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.apps.viewer.viewer.pdf.PageMosaicView;

public final class PageMosaicOverlay implements DrawableSink {
    private PageMosaicView mosaicView;

    public PageMosaicOverlay(PageMosaicView pageMosaicView) {
        this.mosaicView = pageMosaicView;
    }

    @Override
    public final void onDrawable(Drawable drawable) {
        PageMosaicView.setOverlay(this.mosaicView, "PdfCommentAnchorOverlayKey", drawable);
    }
}
