/*
 * Contract for a thumbnail slot that loads an image from a FetchSpec into a primary and a
 * secondary image view. The slot can cancel loading and reports whether it holds an image, is
 * loading or has failed. ThumbnailViewCreator builds such slots around two DocThumbnailViews, with
 * a listener that is told which source filled them. ThumbnailViewParams only carries a
 * ThumbnailHolderBuilder.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.apps.docs.view.FixedSizeImageView;

public interface ThumbnailImageHolder {
    void setHighlighted(boolean highlighted);

    void cancel();

    void load(FetchSpec request);

    void loadWithPlaceholder(FetchSpec request, Drawable placeholder);


    boolean hasImage();

    FixedSizeImageView getPrimaryView();

    FixedSizeImageView getSecondaryView();

    boolean isFailed();

    boolean isLoading();

    interface ThumbnailViewCreator {
        ThumbnailImageHolder createView(DocThumbnailView primaryView, DocThumbnailView secondaryView, boolean animate, ThumbnailSourceListener listener);
    }

    final class ThumbnailViewParams {
        public final ThumbnailModule.ThumbnailHolderBuilder pagerFactory;

        public ThumbnailViewParams(ThumbnailModule.ThumbnailHolderBuilder pagerFactory) {
            super();
            this.pagerFactory = pagerFactory;
        }
    }
}
