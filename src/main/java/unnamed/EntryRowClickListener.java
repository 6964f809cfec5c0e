/*
 * Row click handler that turns a tap on a document row into an item action for the entry behind
 * it, looked up through the adapter's entry repository.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.entry.EntrySpec;

final class EntryRowClickListener
    implements android.view.View.OnClickListener
{
    private ItemActionListener rowActions;
    private ItemActionCallbacks.ItemActionCallbacksHolder rowCallbacks;
    private DocListViewAdapter adapter;

    EntryRowClickListener(DocListViewAdapter docListViewAdapter, ItemActionListener rowAdapterActions, ItemActionCallbacks.ItemActionCallbacksHolder itemBindingConfig)
    {
        adapter = docListViewAdapter;
        rowActions = rowAdapterActions;
        rowCallbacks = itemBindingConfig;
    }

    @Override
    public final void onClick(View view)
    {
        // Every clicked view must carry a DocListEntryViewHolder tag, or IllegalStateException is
        // thrown.
        DocListEntryViewHolder DocListEntryViewHolder1 = (DocListEntryViewHolder)view.getTag();
        boolean flag;
        if(DocListEntryViewHolder1 != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        if(!flag)
        {
            throw new IllegalStateException();
        }
        
        ViewConfig viewConfig = adapter.viewConfig;
        boolean flag1 = false;
        // Taps do nothing when the view config disables taps or allows selection only.
        if(!viewConfig.disableTap)
        {
            boolean flag2 = viewConfig.selectOnly;
            flag1 = false;
            if(flag2)
            {
                flag1 = true;
            }
        } else
        {
            flag1 = true;
        }
        if(!flag1)
        {
            int i = DocListEntryViewHolder1.position;
            EntrySpec entrySpec = DocListEntryViewHolder1.getEntrySpec();
            // A row without an entry spec, or whose entry is not found, is ignored. Otherwise the
            // action gets the row's position and the default callbacks.
            if(entrySpec != null)
            {
                EntryFields entry = adapter.entryLookup.getEntry(entrySpec);
                if(entry != null)
                {
                    rowActions.onItemActionAt(view, i, entry, rowCallbacks.defaultCallbacks);
                }
            }
        }
    }
}
