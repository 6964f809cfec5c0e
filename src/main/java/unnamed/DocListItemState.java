/*
 * Holds per-list state that row binding reads: the sort choice, a date formatter, flags derived
 * from the filter category, a grouper, editability, and eight icon badges built once from
 * resources. The constructor calls updateEntry first, then checks syncState and builds the badges.
 * updateEntry can be called again later to refresh the per-list values without rebuilding the
 * badges or changing syncState.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;

public final class DocListItemState {
    /**
     * The badges are final and built only in the constructor; updateEntry leaves them alone.
     */
    public final SpannableString secondaryBadge;
    public final SpannableString trashBadge;
    public final SpannableString primaryBadge;
    public final SpannableString starredBadge;
    public final SpannableString errorBadge;
    public final FeatureChecker featureChecker;
    public EntryAttributes syncStatus;
    public boolean isEditable;
    public Grouper entryHolder;
    public final SpannableString sharedBadge;
    public SortSelection sortInfo;
    public int columnCount;
    public final SpannableString pinnedBadge;
    public boolean isSharedWithMe;
    public final DocListEntrySyncState syncState;
    public int rowCount;
    public final SpannableString offlineBadge;
    public boolean isTrash;
    public boolean isOffline;
    public RelativeDateFormatter entry;

    public DocListItemState(Context context, SortSelection sortInfo, RelativeDateFormatter entry, DocListEntrySyncState syncState, EntriesFilterCategory category, Grouper entryHolder, FeatureChecker featureChecker, boolean isEditable) {
        // Runs before the syncState check, so a null sort selection or formatter throws before a
        // null syncState would.
        updateEntry(sortInfo, entry, category, entryHolder, isEditable);
        if (syncState == null) {
            throw new NullPointerException();
        }
        this.syncState = syncState;
        this.featureChecker = featureChecker;
        // Each badge pairs a string resource with a drawable resource. The primary and secondary
        // badges share one drawable, as do the shared and error badges.
        this.primaryBadge = SpannableTextUtil.createIconSpannable(context.getResources(), 2131887328, 2130838122);
        this.secondaryBadge = SpannableTextUtil.createIconSpannable(context.getResources(), 2131887331, 2130838122);
        this.sharedBadge = SpannableTextUtil.createIconSpannable(context.getResources(), 2131887321, 2130838151);
        this.starredBadge = SpannableTextUtil.createIconSpannable(context.getResources(), 2131887325, 2130838153);
        this.pinnedBadge = SpannableTextUtil.createIconSpannable(context.getResources(), 2131887577, 2130838129);
        this.offlineBadge = SpannableTextUtil.createIconSpannable(context.getResources(), 2131886635, 2130838154);
        this.trashBadge = SpannableTextUtil.createIconSpannable(context.getResources(), 2131886634, 2130838146);
        this.errorBadge = SpannableTextUtil.createIconSpannable(context.getResources(), 2131887336, 2130838151);
    }

    /**
     * Throws NullPointerException for a null sortInfo or entry, and a null category throws when
     * equals is called on it. Fields assigned before the failing check keep their new values.
     */
    public final void updateEntry(SortSelection sortInfo, RelativeDateFormatter entry, EntriesFilterCategory category, Grouper entryHolder, boolean isEditable) {
        if (sortInfo == null) {
            throw new NullPointerException();
        }
        this.sortInfo = sortInfo;
        if (entry == null) {
            throw new NullPointerException();
        }
        this.entry = entry;
        SortKindGroup sortKindGroup = sortInfo.sortKindGroup;
        // Copied from the sort kind: columnCount takes shortTitleResId and rowCount takes
        // sortValue.
        this.columnCount = sortKindGroup.sortKind.shortTitleResId;
        this.rowCount = sortKindGroup.sortKind.sortValue;
        // Each flag is true only when category equals that one constant.
        this.isSharedWithMe = category.equals(EntriesFilterCategory.SHARED_WITH_ME);
        this.isTrash = category.equals(EntriesFilterCategory.TRASH);
        this.isOffline = category.equals(EntriesFilterCategory.OFFLINE);
        this.entryHolder = entryHolder;
        this.isEditable = isEditable;
    }
}
