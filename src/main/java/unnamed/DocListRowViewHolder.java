/*
 * View holder for a list header row with a title, subtitle, checkmark, divider and a sort button
 * whose arrow icon shows the sort direction. getOrCreate stores the holder in the view's tag, so
 * each view gets one holder and later calls only reapply state to it. The adapter then sets the
 * title and either hides the subtitle and arrow or sets the subtitle text and shows it, with or
 * without the arrow. When the arrow is updated, the sort button either becomes focusable in touch
 * mode under touch exploration or gets a click listener that animates the arrow.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;
import com.google.android.apps.docs.view.FixedSizeTextView;

public final class DocListRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Drawables for the two sort directions: updateSortArrow shows the one for the current
     * direction and gives the other one to the click listener.
     */
    private static int ascendingIcon = 2130838045;
    private static int descendingIcon = 2130838042;
    public final View checkmarkView;
    /**
     * Looked up again on every applyState, so it is null in layouts without the arrow id;
     * hideSubtitleAndArrow and showSubtitle skip it when it is null.
     */
    public ImageView sortArrow;
    public final SortSelectionSheetPresenter.SortSelectionListener sortSpec;
    public final View sortButton;
    private FixedSizeTextView titleView;
    private FixedSizeTextView subtitleView;
    public final View dividerView;

    /**
     * The listener is used only when a new holder is created, so a reused holder keeps its first
     * listener. Example: the first call on a fresh view creates and tags a holder, and a second
     * call finds it in the tag and only runs applyState.
     */
    public static DocListRowViewHolder getOrCreate(View view, boolean enabled, boolean gridEnabled, SortSelection sortOrder, SortSelectionSheetPresenter.SortSelectionListener listener) {
        Object tag = view.getTag();
        DocListRowViewHolder holder = (tag == null || !(tag instanceof DocListRowViewHolder)) ? null : (DocListRowViewHolder) tag;
        if (holder != null) {
            holder.applyState(enabled, gridEnabled, sortOrder);
        } else {
            holder = new DocListRowViewHolder(view, enabled, gridEnabled, sortOrder, listener);
            view.setTag(holder);
        }
        return holder;
    }

    private DocListRowViewHolder(View view, boolean enabled, boolean gridEnabled, SortSelection sortOrder, SortSelectionSheetPresenter.SortSelectionListener listener) {
        super(view);
        this.sortSpec = listener;
        View v = view.findViewById(2131689865);
        // The checkmark is required, so a layout without it throws here.
        if (v == null) {
            throw new NullPointerException();
        }
        this.checkmarkView = v;
        View v2 = view.findViewById(2131690050);
        if (v2 != null) {
            this.titleView = (FixedSizeTextView) v2;
        } else {
            this.titleView = null;
        }
        this.sortButton = view.findViewById(2131690047);
        this.subtitleView = (FixedSizeTextView) view.findViewById(2131690048);
        this.dividerView = view.findViewById(2131690051);
        applyState(enabled, gridEnabled, sortOrder);
    }

    private final void applyState(boolean enabled, boolean gridEnabled, SortSelection sortOrder) {
        if (this.checkmarkView == null) {
            throw new NullPointerException();
        }
        View e = this.checkmarkView;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden checkmark keeps its space in the
        // layout.
        int i = enabled ? 4 : 0;
        e.setVisibility(i);
        this.sortArrow = (ImageView) this.itemView.findViewById(2131690049);
        // When the row has an arrow, the row itself stops taking focus and the title becomes
        // focusable instead.
        if (this.sortArrow != null) {
            this.itemView.setFocusable(false);
            if (this.titleView != null) {
                ((TextView) this.titleView).setFocusable(true);
                ((TextView) this.titleView).setEnabled(true);
            }
            // The arrow is updated only in grid mode; otherwise its visibility is left to
            // showSubtitle and hideSubtitleAndArrow.
            if (gridEnabled) {
                updateSortArrow(gridEnabled, sortOrder);
            }
        }
    }

    public final void setSubtitleFromResource(int id) {
        if (this.subtitleView != null) {
            String oldText = ((TextView) this.subtitleView).getText().toString();
            String newText = this.itemView.getContext().getText(id).toString();
            // setText is skipped when the resolved text is unchanged, so rebinding the same sort
            // kind does not reset the view's text.
            if (!oldText.equals(newText)) {
                ((TextView) this.subtitleView).setText(newText);
            }
        }
    }

    public final void setTitleText(CharSequence title) {
        if (this.titleView != null) {
            // Spannable titles get LinkMovementMethod so spans inside them can react to taps;
            // plain titles keep whatever movement method was set before.
            if (title instanceof Spannable) {
                ((TextView) this.titleView).setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) this.titleView).setEnabled(true);
            }
            this.titleView.setTextAndTypefaceNoLayout(title, null);
        }
    }

    public final void hideSubtitleAndArrow() {
        if (this.subtitleView != null) {
            ((TextView) this.subtitleView).setVisibility(View.GONE);
        }
        if (this.sortArrow != null) {
            this.sortArrow.setVisibility(View.GONE);
        }
    }

    /**
     * The flag only controls the arrow: true makes it VISIBLE (0) and false makes it GONE (8),
     * while the subtitle is always shown.
     */
    public final void showSubtitle(boolean expandable) {
        if (this.subtitleView != null) {
            ((TextView) this.subtitleView).setVisibility(View.VISIBLE);
        }
        if (this.sortArrow != null) {
            ImageView imageView = this.sortArrow;
            int i = expandable ? 0 : 8;
            imageView.setVisibility(i);
        }
    }

    /**
     * Does nothing when visible is false. Otherwise it shows the arrow, sets its description from
     * the direction's label and sets the icon for that direction. Example: ASCENDING shows
     * ascendingIcon and passes descendingIcon to the listener.
     */
    public final void updateSortArrow(boolean visible, SortSelection selection) {
        if (visible) {
            this.sortArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
            SortDirection direction = selection.direction;
            int labelId = direction.labelResId;
            String label = this.itemView.getContext().getText(labelId).toString();
            this.sortArrow.setContentDescription(label);
            boolean ascending = direction.equals(SortDirection.ASCENDING);
            int resId1 = ascending ? ascendingIcon : descendingIcon;
            int resId2 = ascending ? descendingIcon : ascendingIcon;
            this.sortArrow.setImageResource(resId1);
            if (AccessibilityUtils.isTouchExplorationEnabled(this.itemView.getContext())) {
                this.sortButton.setFocusableInTouchMode(true);
            } else {
                this.sortButton.setOnClickListener(new SortArrowClickListener(this, ascending, resId2));
            }
            this.sortButton.setFocusable(true);
        }
    }

    /**
     * A width of 0 counts as hidden. Showing sets -2 (WRAP_CONTENT) and hiding sets 0, and the
     * params are reapplied only when the state changes. Example: width 120 with visible false sets
     * the width to 0.
     */
    public final void setSortButtonVisible(boolean visible) {
        if (this.sortButton != null) {
            boolean isVisible;
            ViewGroup.LayoutParams layoutParams = this.sortButton.getLayoutParams();
            if (layoutParams.width != 0) {
                isVisible = true;
            } else {
                isVisible = false;
            }
            if (isVisible != visible) {
                layoutParams.width = visible ? -2 : 0;
                this.sortButton.setLayoutParams(layoutParams);
            }
        }
    }
}
