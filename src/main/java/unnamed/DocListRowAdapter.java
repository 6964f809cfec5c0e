/*
 * Adapter delegate for group-header rows in the document list: it inflates a header layout and
 * binds its title, subtitle and sort arrow from the current cursor spec. The state field must be
 * set before createViewHolder or bindRow, or both throw IllegalStateException. The whole header is
 * hidden when the feature config is enabled and the navigation mode is search. The subtitle mode
 * comes from whether the list is sortable, whether gridEnabled is set, and the current sort kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;

public final class DocListRowAdapter implements DocListViewAdapterDelegate<RecyclerView.ViewHolder, GroupItem> {
    private Resources resources;
    public DocListCursorSpec state;
    /**
     * Read once from feature X at construction; bindRow and shouldShowSortArrow also query X again
     * live through featureChecker.
     */
    public final boolean gridEnabled;
    public FeatureConfig settings;
    private FeatureChecker featureChecker;
    private SortSelectionSheetPresenter.SortSelectionListener sortSpec;
    private DocListViewModeQuerier viewModeQuerier;

    public DocListRowAdapter(Context context, FeatureConfig config, FeatureChecker checker, SortSelectionSheetPresenter.SortSelectionListener spec, DocListViewModeQuerier modeQuerier) {
        this.resources = context.getResources();
        this.settings = config;
        this.featureChecker = checker;
        this.sortSpec = spec;
        this.viewModeQuerier = modeQuerier;
        this.gridEnabled = checker.isEnabled(CommonFeature.X);
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, GroupItem data) {
        bindRow((DocListRowViewHolder) holder, data);
    }

    /**
     * The holder must be a DocListRowViewHolder already attached to the row view. getOrCreate only
     * refreshes that holder's checkmark and arrow state, and its return value is not used.
     */
    public final void bindRow(DocListRowViewHolder viewHolder, GroupItem item) {
        if (this.state == null) {
            throw new IllegalStateException(String.valueOf("setState() not called"));
        }
        Context context = viewHolder.itemView.getContext();
        View container = viewHolder.itemView;
        boolean hideHeader = this.settings.enabled && this.state.navigationPath.mode.isSearchMode;
        DocListRowViewHolder.getOrCreate(container, hideHeader, this.gridEnabled, this.state.sortOrder, this.sortSpec);
        viewHolder.setTitleText(item.getTitle(context));
        if (item == null) {
            throw new NullPointerException();
        }
        // 1: subtitle and arrow hidden, 2: subtitle shown, 3: subtitle and sort arrow shown
        int subtitleMode;
        // Example: a sortable list with gridEnabled and a RECENCY sort gives mode 1, and any other
        // sort kind gives mode 3. Without gridEnabled, a sortable list with X enabled, a sort kind
        // other than FOLDERS_THEN_TITLE or RECENCY, and no search mode gives mode 2.
        if (isDocListSortable() && this.gridEnabled) {
            if (SortKind.RECENCY.equals(this.state.sortOrder.sortKindGroup.sortKind)) {
                subtitleMode = 1;
            } else {
                subtitleMode = 3;
            }
        } else {
            boolean showDetails;
            if (isDocListSortable()) {
                boolean expandable;
                if (this.featureChecker.isEnabled(CommonFeature.X)) {
                    SortKind sortKind = this.state.sortOrder.sortKindGroup.sortKind;
                    if (SortKind.FOLDERS_THEN_TITLE.equals(sortKind) || SortKind.RECENCY.equals(sortKind)) {
                        expandable = true;
                    } else if (this.settings.enabled && this.state.navigationPath.mode.isSearchMode) {
                        expandable = true;
                    } else {
                        expandable = false;
                    }
                } else {
                    // With X disabled, expandability comes from a resource boolean, so it can
                    // differ by device configuration.
                    expandable = !this.resources.getBoolean(2131427342);
                }
                showDetails = !expandable;
            } else {
                showDetails = false;
            }
            if (showDetails) {
                subtitleMode = 2;
            } else {
                subtitleMode = 1;
            }
        }
        if (subtitleMode == 1) {
            viewHolder.hideSubtitleAndArrow();
        } else {
            SortKind kind = this.state.sortOrder.sortKindGroup.sortKind;
            int labelId;
            // A resource boolean picks the long or short label for the sort kind. The short label
            // is the summary; shortTitleResId is the rows' format that takes a date or size.
            if (context.getResources().getBoolean(2131427343)) {
                labelId = kind.titleResId;
            } else {
                labelId = kind.summaryResId;
            }
            viewHolder.setSubtitleFromResource(labelId);
            // True only for mode 3, so the sort arrow shows only in that mode; mode 2 shows the
            // subtitle without the arrow.
            viewHolder.showSubtitle(subtitleMode == 3);
        }
        // Uses the same search-mode condition that getOrCreate uses to hide the checkmark.
        container.setVisibility(this.settings.enabled && this.state.navigationPath.mode.isSearchMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        if (this.state == null) {
            throw new IllegalStateException(String.valueOf("setState() not called"));
        }
        // File-picker mode picks its own layout first; otherwise gridEnabled chooses between the
        // grid layout and the default one.
        View view = LayoutInflater.from(context).inflate(DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode()) ? 2130968726 : this.gridEnabled ? 2130968731 : 2130968981, parent, false);
        return DocListRowViewHolder.getOrCreate(view, this.settings.enabled && this.state.navigationPath.mode.isSearchMode, this.gridEnabled, this.state.sortOrder, this.sortSpec);
    }

    /**
     * A list is sortable unless the resolved filter category is OFFLINE or the view mode is
     * FILE_PICKER. State must be set, because it is dereferenced here.
     */
    public final boolean isDocListSortable() {
        boolean filePicker = DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode());
        DocListCursorSpec state = this.state;
        return !DocListCursorSpec.resolveFilter(state.navigationPath, state.entryFilters).getCategory().equals(EntriesFilterCategory.OFFLINE) && !filePicker;
    }

    /**
     * Applies the same expandability test as bindRow's non-grid branch and returns true only for a
     * sortable list that is not expandable. Example: a sortable list with X enabled, a sort kind
     * other than FOLDERS_THEN_TITLE or RECENCY, and no search mode returns true.
     */
    public final boolean shouldShowSortArrow() {
        boolean expandable;
        if (isDocListSortable()) {
            if (this.featureChecker.isEnabled(CommonFeature.X)) {
                SortKind sortKind = this.state.sortOrder.sortKindGroup.sortKind;
                if (SortKind.FOLDERS_THEN_TITLE.equals(sortKind) || SortKind.RECENCY.equals(sortKind)) {
                    expandable = true;
                } else if (this.settings.enabled && this.state.navigationPath.mode.isSearchMode) {
                    expandable = true;
                } else {
                    expandable = false;
                }
            } else {
                expandable = !this.resources.getBoolean(2131427342);
            }
            if (!expandable) {
                return true;
            }
        }
        return false;
    }
}
