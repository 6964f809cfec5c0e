/*
 * Drives a sort option sheet found under the tag "SortSelectionSheet". populateSheet fills a sheet
 * with a header and one clickable row per option, and marks the selected one. selectedSort and
 * sortOptions are public, saved to and restored from the instance state bundle, and cleared by
 * SortSelectionClickRunnable after a choice. onResume uses them to rebuild the rows of a sheet
 * that survived recreation, or dismisses that sheet if either field is missing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.common.actionsheets.SheetBuilder;
import com.google.android.apps.docs.common.actionsheets.SheetFragment;

import java.util.List;

import javax.inject.Inject;

public final class SortSelectionSheetPresenter implements LifecycleListener.RestoreInstanceStateListener, LifecycleListener.ResumeListener, LifecycleListener.SaveInstanceStateListener {
    public final FragmentManager2 fragmentManager;
    /**
     * Kept as a provider, so each click asks for the listener that is current at that moment.
     */
    public final Provider<SortSelectionListener> listener;
    public SortKindGroup selectedSort;
    public ImmutableList<SortKindGroup> sortOptions;
    private Context context;

    public interface SortSelectionListener {
        void onSortCancelled();

        void onSortSelected(SortKindGroup sortKindGroup);
    }

    @Inject
    public SortSelectionSheetPresenter(Context context, FragmentManager2 fragmentManager2, Provider<SortSelectionListener> provider2) {
        this.context = context;
        this.fragmentManager = fragmentManager2;
        this.listener = provider2;
    }

    @Override
    public final void onResume() {
        SheetFragment sheetFragment = (SheetFragment) this.fragmentManager.findFragmentByTag("SortSelectionSheet");
        if (sheetFragment != null) {
            // Both fields are needed to rebuild the rows. Once a choice has cleared them, a sheet
            // that is still present is dismissed instead.
            if (this.selectedSort == null || this.sortOptions == null) {
                ((DialogFragment) sheetFragment).dismiss();
            } else {
                populateSheet(this.selectedSort, this.sortOptions, sheetFragment);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        this.selectedSort = (SortKindGroup) bundle.getSerializable("current_sorting");
        List list = (List) bundle.getSerializable("sorting_list");
        // A missing list leaves any existing sortOptions untouched, whereas a missing current sort
        // sets selectedSort to null.
        if (list != null) {
            this.sortOptions = ImmutableList.copyOf(list);
        }
    }

    /**
     * sortKindGroup must be non-null because equals is called on it for every option. An empty
     * option list yields only the header row.
     */
    public final void populateSheet(SortKindGroup sortKindGroup, ImmutableList<SortKindGroup> immutableList, SheetFragment sheetFragment) {
        SheetItem item;
        int i;
        int sortTitleRes;
        SheetBuilder sheetBuilder = new SheetBuilder(this.context);
        sheetBuilder.layoutType = SheetBuilder.LayoutType.LIST;
        SheetItem.Builder headerBuilder = SheetItem.builder();
        headerBuilder.titleRes = 2131887048;
        headerBuilder.titleStyle = 2131951640;
        item = headerBuilder.build();
        sheetBuilder.items.add(item);
        // selectedPosition advances once for every row added, including the header.
        sheetBuilder.selectedPosition++;
        int size = immutableList.size();
        for (i = 0; i < size; i++) {
            SortKindGroup sortKindGroup2 = immutableList.get(i);
            sortTitleRes = sortKindGroup2.sortKind.titleResId;
            SheetItem.Builder itemBuilder = SheetItem.builder();
            itemBuilder.titleRes = sortTitleRes;
            itemBuilder.action = new SortSelectionClickRunnable(this, sortKindGroup2, sheetFragment);
            // Only the row equal to the current group gets the secondary icon and a content
            // description built from a format resource and that row's title.
            if (sortKindGroup.equals(sortKindGroup2)) {
                DrawableSource drawableSource = ResourceDrawable.of(2130838066);
                if (drawableSource == null) {
                    throw new NullPointerException("Null secondaryIconRes");
                }
                itemBuilder.secondaryIconRes = drawableSource;
                Resources resources = this.context.getResources();
                Object[] objArr = new Object[1];
                objArr[0] = resources.getString(sortTitleRes);
                itemBuilder.contentDescription = resources.getString(2131887664, objArr);
            }
            item = itemBuilder.build();
            sheetBuilder.items.add(item);
            sheetBuilder.selectedPosition++;
        }
        RecyclerView build = sheetBuilder.build();
        sheetFragment.setFooterView(build);
        // The built list is both shown as the footer and kept on the fragment. If a scroll view is
        // present, it sizes itself from this list.
        sheetFragment.recyclerView = build;
        if (sheetFragment.scrollView != null) {
            sheetFragment.scrollView.setRecyclerViewForSizing(build);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Null fields are skipped, so a later restore reads null for the current sort and leaves
        // the options unchanged.
        if (this.selectedSort != null) {
            bundle.putSerializable("current_sorting", this.selectedSort);
        }
        if (this.sortOptions != null) {
            bundle.putSerializable("sorting_list", this.sortOptions);
        }
    }
}
