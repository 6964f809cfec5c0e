/*
 * Owns a modal ListPopupWindow that lists action items for the current selection and runs them on
 * click. The constructor sets the window's offset, selector, background and click listener once;
 * ActionPopupCallback later writes items and selectedItems and supplies an ActionItemAdapter.
 * PopupItemClickListener reads selectedItems and preferences from here when a row is chosen. The
 * nested adapter draws three row kinds, plain, separator and checkable, choosing each row's kind
 * from the item itself. onDestroy closes the window if it is still open.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.bionics.scanner.docscanner.R;

import java.util.Locale;

public final class UnifiedActionPopup implements DocListPresenter.ActionItem.Callback, LifecycleListener.DestroyListener {
    public final AsyncTaskRunner accountProvider;
    public final Context context;
    public final DocListPresenter presenter;
    public final ListPopupWindow popupWindow;
    public final SelectionState preferences;
    public final DefaultEntryActionPolicy entrySpec;
    /**
     * Set by ActionPopupCallback before the window is shown, and read by ItemsSupplier for
     * accessibility.
     */
    public Iterable<DocListPresenter.ActionItem> items;
    /**
     * Starts as the empty list, so a click before any result runs actions on no items rather than
     * on null.
     */
    public ImmutableList<SelectionItem> selectedItems = (ImmutableList<SelectionItem>) (ImmutableList) RegularImmutableList.EMPTY;

    public UnifiedActionPopup(Context context, AsyncTaskRunner accountProvider,
                              DefaultEntryActionPolicy entrySpec, SelectionState preferences,
                              DocListPresenter docListPresenter) {
        this.context = context;
        this.accountProvider = accountProvider;
        this.entrySpec = entrySpec;
        this.preferences = preferences;
        this.presenter = docListPresenter;
        this.popupWindow = new ListPopupWindow(this.context);
        this.popupWindow.setVerticalOffset(this.context.getResources().getDimensionPixelSize(R.dimen.sharebar_popup_top_spacing));
        ListPopupWindow focusableWindow = this.popupWindow;
        // Modal, so the window takes input focus until it is dismissed.
        focusableWindow.setModal(true);
        this.popupWindow.setListSelector(this.context
                .getResources().getDrawable(R.drawable.quantum_contributed_popupmenu_background));
        ListPopupWindow backgroundWindow = this.popupWindow;
        Context resourcesContext = this.context;
        backgroundWindow.setBackgroundDrawable(resourcesContext.getResources().getDrawable(R.drawable.abc_popup_background_mtrl_mult));
        // The listener holds this popup, so clicks always use the popup's current selection.
        this.popupWindow.setOnItemClickListener(new PopupItemClickListener(this));
    }

    @Override
    public final void onDestroy() {
        // Dismisses only a window that is showing, so destroying the host without an open popup
        // does nothing.
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            ListPopupWindow window = this.popupWindow;
            window.dismiss();
        }
    }

    /**
     * An adapter that inflates and binds rows itself, using three view types so that recycled
     * views are reused only for rows of the same kind.
     */
    static final class ActionItemAdapter
            extends ArrayAdapter<DocListPresenter.ActionItem> {
        private LayoutInflater inflater;

        ActionItemAdapter(Context context, DocListPresenter.ActionItem[] actionItems) {
            // Resource 0 is passed because getView is overridden and picks the layout for each
            // row.
            super(context, 0, actionItems);
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Binds an existing row by type: separators need no binding, and checkable rows also set
         * their switch. Type 2 is bound the same way as type 0, plus the switch.
         */
        final void bindView(int i, View view) {
            switch (getItemViewType(i)) {
                case 0 /* ITEM_TYPE */:
                    bindItem(getItem(i), view);
                    return;
                case 1 /* SEPARATOR_TYPE */:
                    return;
                case 2 /* CHECKABLE_TYPE */:
                    // The checked value is non-null for this type, because getItemViewType returns
                    // 2 only in that case.
                    DocListPresenter.ActionItem actionItem = getItem(i);
                    bindItem(actionItem, view);
                    ((SwitchCompat) view.findViewById(R.id.checkbox)).setChecked(actionItem.checked);
                    return;
                default:
                    return;
            }
        }

        /**
         * The row view must implement HasIconAndText. The icon must be non-null, or getDrawable
         * throws.
         */
        private final void bindItem(DocListPresenter.ActionItem actionItem, View view) {
            HasIconAndText hasIconAndText = (HasIconAndText) view;
            hasIconAndText.setText(actionItem.title, actionItem.textColor);
            hasIconAndText.setIcon(actionItem.icon.getDrawable(getContext().getResources()));
            hasIconAndText.setIconTintColorResource(actionItem.iconTintRes);
            // A separate content description is set only when the item provides one; otherwise the
            // row keeps the title text.
            if (actionItem.contentDescriptionRes != null) {
                hasIconAndText.setTextContentDescription(actionItem.contentDescriptionRes.intValue(), actionItem.textColor);
            }
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater layoutInflater;
            int layoutRes;
            int itemViewType = getItemViewType(i);
            // Only a null view is inflated; a recycled view of the same type is bound again as it
            // is.
            if (view == null) {
                switch (itemViewType) {
                    case 0 /* ITEM_TYPE */:
                        layoutInflater = this.inflater;
                        layoutRes = R.layout.actionbar_item;
                        break;
                    case 1 /* SEPARATOR_TYPE */:
                        layoutInflater = this.inflater;
                        layoutRes = R.layout.abc_list_menu_item_separator;
                        break;
                    case 2 /* CHECKABLE_TYPE */:
                        layoutInflater = this.inflater;
                        layoutRes = R.layout.actionbar_checkable_item;
                        break;
                    default:
                        Object[] args = {Integer.valueOf(itemViewType)};
                        // An unknown type is logged only when LogConfig.level allows it; either
                        // way the method returns null. getItemViewType only returns 0, 1 or 2.
                        if (6 >= LogConfig.level) {
                            Log.e("UnifiedActionPopupFactory", String.format(Locale.US, "Unexpected view type %d", args));
                            return null;
                        }
                        return null;
                }
                view = layoutInflater.inflate(layoutRes, viewGroup, false);
            }
            // Binding happens for both new and recycled views, so each row shows its current item.
            bindView(i, view);
            return view;
        }

        @Override
        public final int getViewTypeCount() {
            // Must match the three values that getItemViewType returns: 0 for plain, 1 for
            // separator, 2 for checkable.
            return 3;
        }

        @Override
        public final int getItemViewType(int i) {
            // The separator is found by identity. For example, an item with checked equal to false
            // gets type 2, and one with checked null gets type 0.
            if (getItem(i) == DocListPresenter.ActionItem.SEPARATOR) {
                return 1;
            }
            return getItem(i).checked != null ? 2 : 0;
        }
    }
}
