/*
 * Maps a content URI to the entry spec it names, but only for URIs whose authority matches the
 * legacy storage provider URI. The lookup goes through the injected resolver, and only an entry
 * node yields a spec.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

public final class DocumentUriResolver {
    public final ContentUriResolver fileStore;

    @Inject
    public DocumentUriResolver(ContentUriResolver fileStore) {
        this.fileStore = fileStore;
    }

    /**
     * Returns null for any other authority, for a URI the resolver cannot map, and for a node that
     * is not an EntrySafNode.
     */
    public final EntrySpec findEntrySpec(Uri uri) {
        EntrySpec entrySpec = null;
        if (uri.getAuthority().equals(DocListProvider.ContentUri.STORAGE_LEGACY.getUri().getAuthority())) {
            ContentUriResolver fileStore2 = this.fileStore;
            SafNode storedEntry2 = fileStore2.getEntrySpecForUri(uri);
            entrySpec = (storedEntry2 == null || !(storedEntry2 instanceof EntrySafNode)) ? null : storedEntry2.getEntrySpec();
        }
        return entrySpec;
    }
}
