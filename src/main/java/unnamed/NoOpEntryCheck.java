/*
 * A drop handler whose handleDrop returns false for any context, event and target, without reading
 * them.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Always returns false for {@link #canHandle}.
 */
public final class NoOpEntryCheck implements DropActionHandler {

    @Override
    public final boolean handleDrop(Context context, DragEventWrapper event, EntrySpec targetSpec) {
        return false;
    }

}
