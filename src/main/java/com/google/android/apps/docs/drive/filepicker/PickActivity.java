/*
 * Extends the content picker with a link-only mode read from the linkOnly extra. In that mode,
 * selecting an entry returns its URI directly without opening it, and FORM entries are offered as
 * well. Without the extra, it behaves like its parent.
 */
package com.google.android.apps.docs.drive.filepicker;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import unnamed.PickResultRunnable;
import unnamed.DocumentUriResolver;

public class PickActivity extends GetContentActivity {
    /**
     * Stays false unless onCreate finds linkOnly=true on the launching intent.
     */
    private boolean linkOnlyMode = false;

    @Override
    protected final void onEntrySelected(EntrySpec entrySpec) {
        if (this.linkOnlyMode) {
            DocumentUriResolver storageUriResolver = this.entryUriResolver;
            // Uses the selected entrySpec argument to build the URI, skipping the repository
            // lookup, whitelist check and open task.
            runOnUiThread(new PickResultRunnable(this, storageUriResolver.fileStore.getUriForEntrySpec(entrySpec)));
            return;
        }
        super.onEntrySelected(entrySpec);
    }

    @Override
    protected final DocumentTypeFilter getDocumentTypeFilter() {
        return this.linkOnlyMode ? DocumentTypeFilter.forKinds(new Kind[]{Kind.DOCUMENT, Kind.PDF,
                Kind.PRESENTATION, Kind.SPREADSHEET, Kind.DRAWING,
                Kind.FORM, Kind.TABLE, Kind.SITE, Kind.FILE, Kind.UNKNOWN}) : super.getDocumentTypeFilter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before super.onCreate so the mode is already set during the parent's setup.
            linkOnlyMode = intent.getBooleanExtra("linkOnly", false);
        }
        super.onCreate(bundle);
    }
}
