package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Acts on items dropped onto an entry (e.g. moves the dragged selection into a folder).
 */
public interface DropActionHandler {
    /**
     * Returns whether the drop was taken.
     */
    boolean handleDrop(Context context, DragEventWrapper dragEvent, EntrySpec targetSpec);
}
