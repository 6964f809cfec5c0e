/*
 * A row holder that shows a document thumbnail inside a frame shaped to the document, plus a
 * selection overlay, a status badge and the row's selection state. The constructor looks up these
 * views once. bindThumbnail loads an image and reshapes the frame, and updateVisibility takes the
 * checked and selecting flags to decide which overlays show. Subclasses supply setSelected, and
 * both setActive and reset route to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.apps.docs.view.FixedAspectRatioFrameLayout;
import com.google.android.libraries.docs.images.Dimension;

import java.util.Collection;

public abstract class DocThumbnailViewHolder extends DocViewHolder implements DropTargetTag {
    public final ImmutableList<View> additionalViews;
    public final SyncStatusViewBinder.ItemViewHolder previewHolder;
    private ImageView badgeView;
    public final FixedAspectRatioFrameLayout thumbnailFrame;
    private View overlayView;
    public final SelectionViewState.ViewHolder selectionState;
    public final ThumbnailImageHolder thumbnailController;

    /**
     * Throws NullPointerException when the layout lacks the frame, overlay or badge view; the
     * thumbnail view itself is passed on without that check.
     */
    public DocThumbnailViewHolder(ThumbnailImageHolder.ThumbnailViewCreator thumbnailViewCreator, View view, Collection<View> collection, SelectionViewState.ViewHolder.ItemDependencies selectionDependencies, Dimension thumbnailSize, EntryRepository repository) {
        super(view, repository);
        DocThumbnailView thumbnailView = (DocThumbnailView) view.findViewById(R.id.doc_thumbnail_iv);
        this.thumbnailController = thumbnailViewCreator.createView(thumbnailView, null, true, ThumbnailSourceListener.NoOpListener.INSTANCE);
        View findViewById = view.findViewById(R.id.doc_thumbnail_frame);
        if (findViewById == null) {
            throw new NullPointerException();
        }
        this.thumbnailFrame = (FixedAspectRatioFrameLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.doc_checked_ll);
        if (findViewById2 == null) {
            throw new NullPointerException();
        }
        this.overlayView = findViewById2;
        View findViewById3 = view.findViewById(R.id.doc_checked_iv);
        if (findViewById3 == null) {
            throw new NullPointerException();
        }
        this.badgeView = (ImageView) findViewById3;
        this.previewHolder = new SyncStatusViewBinder.ItemViewHolder(view);
        this.additionalViews = ImmutableList.copyOf(collection);
        this.selectionState = new ItemSelectionViewState(view, R.id.doc_checked_view, R.id.doc_editing_view, selectionDependencies.modelComponent, selectionDependencies.presenter);
        // The icon's drop target highlights this cell through the icon's tag.
        this.selectionState.iconView.setTag(this);
        // From API level M on, when the thumbnail drawable is a layer list, its paper layer is
        // sized to thumbnailSize. That layer is cast to GradientDrawable, so it must be one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Drawable drawable = ((ImageView) thumbnailView).getDrawable();
            if (drawable instanceof LayerDrawable) {
                ((GradientDrawable) ((LayerDrawable) drawable).findDrawableByLayerId(R.id.paper)).setSize(thumbnailSize.width, thumbnailSize.height);
            }
        }
    }

    public final void bindThumbnail(FetchSpec fetchSpec) {
        this.thumbnailController.load(fetchSpec);
        Dimension documentSize = fetchSpec.getDimension();
        // The ratio is height over width, so a document 100 wide and 150 high gets the ratio 1.5.
        this.thumbnailFrame.setAspectRatio(((float) documentSize.height) / ((float) documentSize.width));
    }

    /**
     * The overlay shows while selecting. The badge shows only while selecting and when the
     * thumbnail has failed or is still loading. The more-actions button, if present, shows only
     * when the row is neither checked nor selecting. Example: checked false, selecting true and a
     * loading thumbnail show the overlay and badge and hide the button.
     */
    public final void updateVisibility(boolean checked, boolean selecting) {
        this.overlayView.setVisibility(selecting ? View.VISIBLE : View.GONE);
        boolean showBadge = this.thumbnailController.isFailed() || this.thumbnailController.isLoading();
        ImageView imageView = this.badgeView;
        // Starts as 8, View.GONE, and becomes 0, View.VISIBLE, only when the row is neither
        // checked nor selecting.
        int i = 8;
        imageView.setVisibility((!selecting || !showBadge) ? View.GONE : View.VISIBLE);
        if (this.moreActionsButton != null) {
            View view = this.moreActionsButton;
            if (!checked && !selecting) {
                i = 0;
            }
            view.setVisibility(i);
        }
    }

    public abstract void setSelected(boolean z);

    @Override
    public final void setActive(boolean active) {
        setSelected(active);
    }

    @Override
    public final void reset() {
        // Clears the bound entry and content state in the base holder, then removes the selected
        // appearance so a recycled row starts out unselected.
        super.reset();
        setSelected(false);
    }
}
