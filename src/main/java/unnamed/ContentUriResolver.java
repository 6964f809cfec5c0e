/*
 * Turns an entry spec into an opaque content URI and back. getUriForEntrySpec joins the account's
 * numeric sqlId and the entry's document key into "sqlId/key", encrypts that with the injected
 * crypter, and appends it as one "enc="-prefixed path segment to the legacy storage URI.
 * getEntrySpecForUri checks the authority and shape of the URI, decrypts the segment, splits it,
 * and looks the account up again to rebuild the entry node. A URI resolves only if the same
 * crypter can decrypt what it encrypted.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;

import java.security.GeneralSecurityException;
import java.util.List;

import javax.inject.Inject;

public class ContentUriResolver {
    public EntryDatabase accountProvider;
    public DocumentIdCrypter resourceProvider;
    public DocumentSafNodeFactory cacheProvider;
    public EntryRepository<EntrySpec> entrySpecStore;

    /**
     * Only entryRepository is null-checked; the other dependencies are stored as given.
     */
    @Inject
    public ContentUriResolver(EntryDatabase entryDatabase, DocumentIdCrypter documentIdCrypter, DocumentSafNodeFactory documentSafNodeFactory, DocumentModule2 documentModule2, EntryRepository<EntrySpec> entryRepository) {
        this.accountProvider = entryDatabase;
        this.resourceProvider = documentIdCrypter;
        this.cacheProvider = documentSafNodeFactory;
        if (entryRepository == null) {
            throw new NullPointerException();
        }
        this.entrySpecStore = entryRepository;
    }

    public Uri getUriForEntrySpec(EntrySpec entrySpec) {
        Uri uri = DocListProvider.ContentUri.STORAGE_LEGACY.getUri();
        // The account lookup must succeed; an unknown account stops with NullPointerException.
        AccountRef accountRef = this.accountProvider.getEntryByResource(entrySpec.accountId);
        if (accountRef == null) {
            throw new NullPointerException();
        }
        String accountId = Long.toString(accountRef.sqlId);
        String documentKey = EntrySafNode.documentKey(entrySpec, null, this.entrySpecStore);
        // Only keys of the "doc=" form can be encoded. For example, sqlId 3 and key "doc=abc" give
        // the plain path "3/abc".
        if (!documentKey.startsWith("doc=")) {
            throw new IllegalStateException();
        }
        String documentPart = documentKey.substring("doc=".length());
        String plainPath = new StringBuilder(1 + String.valueOf(accountId).length() + String.valueOf(documentPart).length()).append(accountId).append("/").append(documentPart).toString();
        String encryptedPath;
        try {
            encryptedPath = this.resourceProvider.encrypt(plainPath);
        } catch (GeneralSecurityException e) {
            // An encryption failure is treated as impossible and surfaces as an AssertionError
            // rather than a checked exception.
            throw new AssertionError(e);
        }
        return uri.buildUpon().appendPath(String.format("%s%s", "enc=", encryptedPath)).build();
    }

    public SafNode getEntrySpecForUri(Uri uri) {
        // The rejections below return null instead of throwing, so callers must handle a null
        // node.
        if (!DocListProvider.ContentUri.STORAGE_LEGACY.getUri().getAuthority().equals(uri.getAuthority())) {
            return null;
        }
        List pathSegments = uri.getPathSegments();
        // Exactly one segment is expected, matching the single segment getUriForEntrySpec appends.
        if (pathSegments.size() != 1) {
            return null;
        }
        String segment = (String) pathSegments.get(0);
        Object[] segmentArgs = new Object[1];
        segmentArgs[0] = segment;
        if (!segment.startsWith("enc=")) {
            String value = String.valueOf(segment);
            if (value.length() != 0) {
                "Unsupported URI format: ".concat(value);
            } else {
                new String("Unsupported URI format: ");
            }
            return null;
        }
        String decryptedPath;
        try {
            decryptedPath = this.resourceProvider.decrypt(segment.substring("enc=".length()));
        } catch (GeneralSecurityException e) {
            Object[] uriArgs = new Object[1];
            uriArgs[0] = uri;
            return null;
        }
        // A limit of 2 splits only at the first slash, so a document part containing "/" survives:
        // "3/a/b" gives "3" and "a/b".
        String[] parts = decryptedPath.split("/", 2);
        if (parts.length != 2) {
            return null;
        }
        // The first part is the account's sqlId as written by getUriForEntrySpec; it must parse as
        // a long.
        AccountRef accountRef = this.accountProvider.getEntryById(Long.parseLong(parts[0]));
        if (accountRef == null) {
            return null;
        }
        String documentPart = parts[1];
        // Rebuilds the spec from the account and the document part; a null result means the
        // payload was not accepted and the URI does not resolve.
        DatabaseEntrySpec entrySpec = DatabaseEntrySpec.fromPayload(accountRef.accountId, documentPart);
        if (entrySpec == null) {
            return null;
        }
        return this.cacheProvider.createEntryNode(accountRef, entrySpec, null);
    }
}
