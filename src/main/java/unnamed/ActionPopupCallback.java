/*
 * Loads the action items for a selection and shows them in the shared popup window. run asks
 * SelectionItemPopulator for items using the popup's entrySpec and the selection given at
 * construction. onResult takes a selection list, maps it through itemsMapper to action items,
 * stores both on the popup, and then fills, anchors and shows the window. The list's accessibility
 * delegate reads the items later through ItemsSupplier, so it follows popup.items rather than a
 * copy.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import unnamed.Iterators;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ActionPopupCallback extends AsyncCallback {
    public final UnifiedActionPopup popup;
    private ImmutableList selectedItems;
    private Function itemsMapper;
    private View anchorView;

    public ActionPopupCallback(UnifiedActionPopup unifiedActionPopup,
                               ImmutableList immutableList,
                               Function function,
                               View view) {
        super((short) 0);
        this.popup = unifiedActionPopup;
        this.selectedItems = immutableList;
        this.itemsMapper = function;
        this.anchorView = view;
    }

    @Override
    public final void onResult(Object obj) {
        ImmutableList immutableList = (ImmutableList) obj;
        // Both values are stored on the popup before the adapter is built, because
        // PopupItemClickListener later runs actions with popup.selectedItems.
        this.popup.items = (Iterable) this.itemsMapper.apply(immutableList);
        this.popup.selectedItems = immutableList;
        Context context = this.popup.context;
        Iterable items = this.popup.items;
        // The zero-length array only fixes the element type for toArray, which returns a new array
        // of the collection's size; an empty Iterable gives an empty adapter.
        Object[] emptyArray = (Object[]) Array.newInstance(DocListPresenter.ActionItem.class, 0);
        Collection collection;
        // toArray needs a Collection, so any other Iterable is copied into an ArrayList first.
        if (items instanceof Collection) {
            collection = (Collection) items;
        } else {
            Iterator iterator = items.iterator();
            collection = new ArrayList<>();
            Iterators.addAll(collection, iterator);
        }
        UnifiedActionPopup.ActionItemAdapter actionItemAdapter = new UnifiedActionPopup.ActionItemAdapter(context,
                (DocListPresenter.ActionItem[]) collection.toArray(emptyArray));
        this.popup.popupWindow.setAdapter(actionItemAdapter);
        this.popup.popupWindow.setAnchorView(this.anchorView);
        this.popup.popupWindow.show();
        // ListPopupWindow has no list view until show() runs, so both list-view settings must come
        // after it.
        this.popup.popupWindow.getListView().setScrollbarFadingEnabled(false);
        this.popup.popupWindow.getListView().setAccessibilityDelegate(new ListCollectionAccessibilityDelegate<>(this.popup.popupWindow.getListView(),
                new NonSeparatorPredicate(),
                new ItemsSupplier(this)));
    }

    @Override
    public final Object run(Object obj) {
        return SelectionItemPopulator.populateItems((EntryLoadContext) obj, popup.entrySpec, selectedItems);
    }
}
