/*
 * Wraps a single EntrySpec as the ContextMenuInfo object that Android hands to context menu
 * callbacks.
 */
package unnamed;

import android.view.ContextMenu.ContextMenuInfo;

import com.google.android.apps.docs.entry.EntrySpec;

public final class EntrySpecContextMenuInfo
    implements
    ContextMenuInfo
{

    public EntrySpecContextMenuInfo(EntrySpec entrySpec)
    {
        this.entrySpec = entrySpec;
    }

    public final EntrySpec entrySpec;
}
