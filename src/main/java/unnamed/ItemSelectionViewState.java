/*
 * Per-item view holder for the selection list that links the item's icon view to a drop target of
 * its own and collects the item's animators. bind hands the bound SelectionItem to the drop
 * target. Selecting points the drop target at the icon and sets its dragActive flag to true.
 * Deselecting points the shared controller at the icon and tags the icon with the controller's
 * visibility helper. Animators reported through onAnimationStart are gathered and started together
 * by onRecycle; onUnbind cancels them and drops them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;

import java.util.ArrayList;
import java.util.List;

public final class ItemSelectionViewState extends SelectionViewState.ViewHolder
{
    private SelectionDropTarget viewAnimator;
    private FolderDropController overlayLayoutHolder;
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Animators seen since the last unbind, waiting for onRecycle to play them as one set.
     */
    private List<Animator> pendingAnimators = new ArrayList<Animator>();

    public ItemSelectionViewState(View view, int toggleViewId,
        int iconViewId, Provider<SelectionDropTarget> dropHandler,
        FolderDropController overlayLayoutHolder)
    {
        super(view, toggleViewId, iconViewId);
        // Each item view gets a drop target of its own.
        this.viewAnimator = dropHandler.get();
        this.overlayLayoutHolder = overlayLayoutHolder;
        // Targets the icon from construction, before any selection change.
        this.viewAnimator.setDropView(iconView);
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        this.pendingAnimators.add(animation);
    }

    @Override
    public final void bind(ItemActionConfig config,
        SelectionItem selectionItem, int position)
    {
        super.bind(config, selectionItem, position);
        this.viewAnimator.selectedItem = selectionItem;
    }

    @Override
    public final void onSelectionChanged(boolean isSelected)
    {
        if (isSelected)
        {
            this.viewAnimator.setDropView(iconView);
            this.viewAnimator.dragActive = isSelected;
        }
        else
        {
            FolderDropController overlayLayoutHolder = this.overlayLayoutHolder;
            final FolderDropController presenter = overlayLayoutHolder;
            final View view = iconView;
            // The controller holds one view at a time, so the most recently deselected icon
            // replaces any earlier one.
            presenter.view = view;
            view.setTag(OverlayDragHelper.DRAG_LISTENER_TAG, presenter.visibilityHelper);
        }
    }

    @Override
    public final void onUnbind()
    {
        this.animatorSet.cancel();
        // The cancelled set is replaced rather than reused, so the next onRecycle plays only
        // animators collected after this point.
        this.animatorSet = new AnimatorSet();
        this.pendingAnimators.clear();
    }

    @Override
    public final void onRecycle()
    {
        this.animatorSet.playTogether(this.pendingAnimators);
        this.animatorSet.start();
    }
}
