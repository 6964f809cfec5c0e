/*
 * Holds the views of one entry row in a RecyclerView list and gives other code the row's
 * thumbnail, selection state and entry spec. The constructor looks up the child views by id. It
 * puts the thumbnail and selection views in a two-element list and builds the thumbnail holder,
 * sync-status holder, selection state and subtitle holder. It also registers two view effects: a
 * background effect on the action view and an alpha effect on a fixed id. The item and position
 * fields must be set from outside before getEntrySpec returns anything; getEntrySpec moves the
 * shared cursor to this row's position before reading it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.apps.docs.view.FixedSizeTextView;
import com.google.bionics.scanner.docscanner.R;

import java.util.Collection;

public final class DocListEntryViewHolder extends RecyclerView.ViewHolder implements DropTargetTag, ThumbnailViewProvider {
    public final SyncStatusViewBinder.ItemViewHolder highlighter;
    public final Context context;
    /**
     * Cursor set from outside and read together with position; getEntrySpec returns null while it
     * is null or closed.
     */
    public FullEntryCursor item;
    /**
     * Row index within item; getEntrySpec moves the cursor to this index before each read, which
     * changes the cursor's current row.
     */
    public int position;
    public final ImmutableList<View> viewList;
    public final SubtitleHolder headerHolder;
    public final View actionView;
    /**
     * Root view handed to the effects builder; setActive binds the gesture listener against the
     * effects built on it.
     */
    private View selectionView;
    private ItemViewEffects selectionBinding;
    public final ThumbnailImageHolder thumbnailHelper;
    public final SelectionViewState.ViewHolder selectionState;
    public final FixedSizeTextView titleView;
    public final View thumbnailView;
    public final View progressView;
    public final ImmutableList<View> iconViews;
    public final View thumbnailFrame;

    public DocListEntryViewHolder(View container, Collection<View> viewElements, ThumbnailImageHolder.ThumbnailViewCreator thumbnailViewCreator, SelectionViewState.ViewHolder.ItemDependencies dependencies) {
        super(container);
        View existingView;
        this.context = container.getContext();
        this.titleView = (FixedSizeTextView) container.findViewById(R.id.title);
        container.findViewById(2131690050);
        this.thumbnailView = container.findViewById(2131690052);
        this.thumbnailFrame = container.findViewById(2131690064);
        this.selectionView = container.findViewById(2131689488);
        Object[] ensureContainsVarArg = new Object[]{this.thumbnailView, this.selectionView};
        // The loop bound of 1 covers both array elements, and the same array then backs the list
        // with size 2.
        for (int i = 0; i <= 1; i++) {
            ArrayUtils2.checkElementNotNull(ensureContainsVarArg[i], i);
        }
        this.iconViews = new RegularImmutableList<>(ensureContainsVarArg, 2);
        this.progressView = container.findViewById(2131690067);
        // In layouts that have a thumbnail frame, the action view is that frame; otherwise it is
        // the view under a second id. Its id is read below to key the background effect.
        if (this.thumbnailFrame != null) {
            existingView = this.thumbnailFrame;
        } else {
            existingView = container.findViewById(2131690053);
        }
        this.actionView = existingView;
        // Both thumbnail ids are cast to DocThumbnailView, so the layout must use that type under
        // those ids.
        this.thumbnailHelper = thumbnailViewCreator.createView((DocThumbnailView) container.findViewById(2131690055), (DocThumbnailView) container.findViewById(2131690056), false, ThumbnailSourceListener.NoOpListener.INSTANCE);
        this.highlighter = new SyncStatusViewBinder.ItemViewHolder(container);
        this.selectionState = new ItemSelectionViewState(container, 2131690068, 2131690071, dependencies.modelComponent, dependencies.presenter);
        // The icon's drop target highlights this row through the icon's tag.
        this.selectionState.iconView.setTag(this);
        // The entry's cell (cell_icon: its icon and title, where the selection renderers find the
        // title) takes the long press that selects, and with it a tap: a tap on it opens the entry
        // as one on the row does.
        this.selectionState.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View cell) {
                itemView.performClick();
            }
        });
        this.headerHolder = new SubtitleHolder(container);
        ItemViewEffects.Builder mutableViewEffects = new ItemViewEffects.Builder(this.selectionView);
        int id = this.actionView.getId();
        // Effects are keyed by view id: the action view's id gets the background effect and a
        // fixed id gets the alpha effect. prepareForWrite is called on the builder before each
        // put.
        EffectRegistry.Builder builder = mutableViewEffects.effectsBuilder;
        builder.prepareForWrite();
        builder.effects.put(id, mutableViewEffects.backgroundEffect);
        builder = mutableViewEffects.effectsBuilder;
        builder.prepareForWrite();
        builder.effects.put(2131690043, mutableViewEffects.alphaEffect);
        // The effects object is built once here and reused by every setActive call.
        this.selectionBinding = new ItemViewEffects(mutableViewEffects);
        this.viewList = ImmutableList.copyOf(viewElements);
        // Applied to the thumbnail holder's primary view only.
        ViewCompat.setAccessibilityDelegate(this.thumbnailHelper.getPrimaryView(), new NoClassNameAccessibilityDelegate());
    }

    @Override
    public final ThumbnailImageHolder getThumbnailView() {
        return this.thumbnailHelper;
    }

    @Override
    public final void setActive(boolean selected) {
        ItemViewEffects itemViewEffects = this.selectionBinding;
        itemViewEffects.gestureListener.force = selected;
        itemViewEffects.gestureDetector.bindView(itemViewEffects.rootView, itemViewEffects.gestureListener);
    }

    /**
     * Returns null when there is no cursor, when it is closed, or when the entry at position is
     * unavailable. Any other exception is cast and rethrown. Example: with position 3, the cursor
     * moves to row 3 and that row's spec is returned.
     */
    public final EntrySpec getEntrySpec() {
        FullEntryCursor item = this.item;
        if (item == null || this.item.isClosed()) {
            return null;
        }
        try {
            this.item.moveToPosition(this.position);
            return this.item.getEntrySpec();
        } catch (Exception e) {
            // moveToPosition throws EntryUnavailableException without declaring it.
            if (e instanceof EntryAccessor.EntryUnavailableException) {
                return null;
            }
            throw (RuntimeException) e;
        }
    }
}
