/*
 * run derives the parent spec from the candidate list and an EntryRepository, and onResult passes
 * that spec to the picker's creator and starts the returned intent with request code 1.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.List;

/**
 * Resolves a parent entry from the given candidates and starts the document
 * creator for it, expecting a result.
 */
public final class EntryPickCallback extends AsyncCallback {
    private List candidates;
    private PickerHost parent;

    public EntryPickCallback(PickerHost parent, List candidates) {
        super((byte) 0);
        this.parent = parent;
        this.candidates = candidates;
    }

    @Override
    public final void onResult(Object obj) {
        // Kind is passed as null, so the creator gets only the parent spec; a null result from run
        // reaches the creator unchanged.
        Intent createIntentForEntry = parent.creator.createIntentForEntry(parent.accountId, null, (EntrySpec)obj);
        parent.host.startActivityForResult(createIntentForEntry, 1);
    }

    @Override
    public final Object run(Object obj) {
        EntryRepository store = (EntryRepository)obj;
        PickerHost picker = parent;
        List list = candidates;
        EntrySpec entrySpec;
        // Null or empty candidates give null; otherwise the spec from NavigationPathUtils is used,
        // and when that is null the store's spec for the picker's account is used instead.
        return (list == null || list.size() <= 0) ? null
                : ((entrySpec = NavigationPathUtils.getEntrySpec(list)) != null ? entrySpec
                        : store.toEntrySpec(picker.accountId));
    }
}
