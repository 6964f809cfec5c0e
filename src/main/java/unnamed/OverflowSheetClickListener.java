/*
 * On a debounced click, builds a list-style bottom sheet from the fragment's sharing options and
 * shows it under a fixed tag. It first dismisses any sheet already shown under that tag, so a
 * repeated click replaces the sheet. Nothing happens when the fragment has no host and therefore
 * no context.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.docs.common.actionsheets.SheetBuilder;
import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;

import java.util.Iterator;

public final class OverflowSheetClickListener extends DebouncedViewClickListener {
    private AddCollaboratorTextDialogFragment fragment;

    OverflowSheetClickListener(AddCollaboratorTextDialogFragment fragment, ClickHandler clickHandler) {
        super(clickHandler);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        Context context;
        AddCollaboratorTextDialogFragment fragment = this.fragment;
        // A detached fragment has no host, so the context stays null and the click is ignored.
        if (((Fragment) fragment).mHost == null) {
            context = null;
        } else {
            context = ((Fragment) fragment).mHost.context;
        }
        if (context != null) {
            SheetFragment sheetFragment = new SheetFragment();
            // The context is read again the same way for the builder; it is non-null here because
            // of the earlier check.
            SheetBuilder sheetBuilder = new SheetBuilder(((Fragment) fragment).mHost == null ? null : ((Fragment) fragment).mHost.context);
            sheetBuilder.layoutType = SheetBuilder.LayoutType.LIST;
            Iterator it = ((Iterable) fragment.sharingStrings.getOptions(fragment)).iterator();
            while (it.hasNext()) {
                SheetItem sheetItem = (SheetItem) it.next();
                sheetBuilder.items.add(sheetItem);
                // selectedPosition grows by one per item, so after the loop it has grown by the
                // number of options.
                sheetBuilder.selectedPosition++;
            }
            RecyclerView build = sheetBuilder.build();
            sheetFragment.setFooterView(build);
            // The sheet keeps the built list both as its footer and as its recyclerView.
            sheetFragment.recyclerView = build;
            // The scroll view may not exist yet, so sizing is wired only when it does.
            if (sheetFragment.scrollView != null) {
                sheetFragment.scrollView.setRecyclerViewForSizing(build);
            }
            // The manager that holds this dialog fragment, not the host activity's manager, is
            // used to find and show the sheet.
            FragmentManager2 fragmentManager = ((Fragment) fragment).mFragmentManager;
            Fragment existing = fragmentManager.findFragmentByTag("OverflowAddCollaboratorTextDialogFragment");
            // instanceof is false for null, so a missing earlier sheet is simply skipped.
            if (existing instanceof SheetFragment) {
                ((SheetFragment) existing).dismiss();
            }
            ((DialogFragment) sheetFragment).show(fragmentManager, "OverflowAddCollaboratorTextDialogFragment");
        }
    }
}
