/*
 * Content provider that serves Drive entries to other apps under a legacy authority, with one path
 * segment per entry. Most entry points resolve the URI to a SafNode through uriResolver and take
 * its LegacyEntry; file opening and extension calls also run checkAccess first. query builds a
 * cursor and getType reads its mime_type column. openFile and openTypedAssetFile return
 * descriptors for reading, writing or thumbnails, and call forwards to
 * ProprietaryExtensionHandler. Collaborators live in a Dependencies holder made by createHolder
 * and injected by bindHolder. call, getType, openFile and query switch TrackingState on first.
 */
package com.google.android.apps.docs.storagebackend;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.libraries.docs.images.Dimension;

import dagger.Lazy;

import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import unnamed.ColumnProjection;
import unnamed.SubcomponentProvider;
import unnamed.ContentKindFinder;
import unnamed.FeatureChecker;
import unnamed.LegacyEntry;
import unnamed.WhitelistingPolicyChecker;
import unnamed.StorageBackendComponent;
import unnamed.ContentUriResolver;
import unnamed.StorageFileReadWrite;
import unnamed.ShinyDocumentPipe;
import unnamed.SafNode;
import unnamed.BaseProvider;
import unnamed.ThumbnailFileFetcher;
import unnamed.TrackedDocumentOpener;
import unnamed.TrackingState;

/**
 * Content provider that gives third party apps access to Drive files.
 */
public class LegacyStorageBackendContentProvider extends BaseProvider {
    /**
     * Matches a single path segment under the legacy storage authority to <code>1</code>.
     */
    private UriMatcher uriMatcher;

    /**
     * Enforces the package allow-list only when the third-party flag is enabled for the entry's
     * account; otherwise every caller passes. A rejected package raises FileNotFoundException,
     * which the open methods propagate and call turns into a null result.
     */
    private final void checkAccess(LegacyEntry entryLegacy) throws FileNotFoundException {
        if (((Dependencies) this.getHolder()).accountPermissions.
                isEnabled(WhitelistingPolicyChecker.thirdPartyWhitelistingFlag, entryLegacy.getEntryAccountId())) {
             String name;
            PackageManager packageManager = getContext().getPackageManager();
            // getCallingPackage is only available from KITKAT on, so older releases derive the
            // caller's name from the calling uid.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                name = packageManager.getNameForUid(Binder.getCallingUid());
            } else {
                name = getCallingPackage();
            }
            if (!(((Dependencies) this.getHolder()).whitelist.
                    get().isPackageWhitelisted(entryLegacy.getFileName(), name, entryLegacy.getEntryAccountId()))) {
                throw new FileNotFoundException("Third party app was not whitelisted for use.");
            }
        }
    }

    /**
     * Holder for the provider's collaborators. createHolder makes it, bindHolder injects it, and
     * every entry point fetches it through getHolder and a cast.
     */
    public static final class Dependencies {

        @Inject
        public ContentUriResolver uriResolver;
        @Inject
        public TrackedDocumentOpener fileOpener;
        @Inject
        public ShinyDocumentPipe thumbnailOpener;
        @Inject
        public ThumbnailFileFetcher assetFileOpener;
        @Inject
        public ProprietaryExtensionHandler extensionHandler;
        @Inject
        public ContentKindFinder mimeTypeResolver;
        /**
         * Lazy, so the allow-list checker is only created when checkAccess actually reaches it,
         * that is, when the flag is enabled.
         */
        @Inject
        public Lazy<WhitelistingPolicyChecker> whitelist;
        @Inject
        public FeatureChecker accountPermissions;
    }

    @Override
    public Bundle call(String method, String str2, Bundle bundle) {
        // A non-null result from the base class wins. Otherwise the call needs a bundle holding an
        // EXTRA_STREAM URI that resolves to an entry.
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = TAG;
        }
        Bundle bundle2 = super.call(method, str2, bundle);
        if (bundle2 != null) {
            return bundle2;
        }
        if (bundle == null) {
            return null;
        }
        Uri uri = bundle.getParcelable("android.intent.extra.STREAM");
        if (uri == null) {
            return null;
        }
        Dependencies dependencies = (Dependencies) this.getHolder();
        SafNode storedEntry = dependencies.uriResolver.getEntrySpecForUri(uri);
        if (storedEntry == null) {
            return null;
        }
        LegacyEntry entryLegacy = storedEntry.getEntry();
        if (entryLegacy == null) {
            return null;
        }
        // Access failure is reported as a null result rather than an exception, the same as an
        // unresolved URI.
        try {
            checkAccess(entryLegacy);
        } catch (FileNotFoundException e) {
            return null;
        }
        return dependencies.extensionHandler.callExtension(method, storedEntry, bundle);
    }

    /**
     * The cancellation signal is ignored; the call goes straight to the three-argument overload.
     */
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String s, Bundle bundle,
                                                  CancellationSignal cancellationSignal) throws FileNotFoundException {
        return openTypedAssetFile(uri, s, bundle);
    }

    private static final String TAG = "LegacyStorageBackendContentProvider";
    @Override
    public int delete(Uri uri, String s, String[] strArr) {
        // Stub
        return 0;
    }

    /**
     * Returns the MIME types the entry can be offered as for the given filter, copied from the
     * second element of the pair from getAvailableKinds. Returns null when the URI or its entry
     * does not resolve.
     */
    public String[] getStreamTypes(Uri uri, String str) {
        Dependencies dependencies = (Dependencies) this.getHolder();
        SafNode storedEntry = dependencies.uriResolver.getEntrySpecForUri(uri);
        List list;
        if (storedEntry == null) {
            return null;
        }
        LegacyEntry entryLegacy = storedEntry.getEntry();
        if (entryLegacy == null) {
            return null;
        }
        list = (List) dependencies.mimeTypeResolver.getAvailableKinds(entryLegacy, str).second;
        String[] strArr = new String[list.size()];
        return (String[]) list.toArray(strArr);
    }

    ////////////////////////
    // CONTENT PROVIDER ///
    ///////////////////////

    @Override
    public String getType(Uri uri) {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = TAG;
        }
        (new Object[1])[0] = uri;
        // Reuses query with a one-column projection and returns the first row's value, or null
        // when there is no cursor or no row. The finally block closes the cursor on every path.
        Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stub
        return null;
    }

    @Override
    public boolean onCreate() {
        super.onCreate();
        // Initialising DocListProvider first lets STORAGE_LEGACY yield the authority used below.
        DocListProvider.initializeFromContext(getContext());
        Uri uri = DocListProvider.ContentUri.STORAGE_LEGACY.getUri();
        // -1 is UriMatcher.NO_MATCH. "*" matches exactly one path segment, so a URI with two
        // segments under this authority matches nothing and returns -1.
        this.uriMatcher = new UriMatcher(-1);
        this.uriMatcher.addURI(uri.getAuthority(), "*", 1);
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = TAG;
        }
        int type = this.uriMatcher.match(uri);
        switch (type) {
            case 1: {
                Long valueOf = null;
                // The optional size parameter is parsed as a Long. If absent it stays null, and a
                // non-numeric value makes Long.parseLong throw NumberFormatException.
                String block = uri.getQueryParameter("size");
                if (block != null) {
                    valueOf = Long.parseLong(block);
                }
                Dependencies dependencies = (Dependencies) this.getHolder();
                SafNode entry = dependencies.uriResolver.getEntrySpecForUri(uri);
                if (entry == null) {
                    throw new FileNotFoundException();
                }
                LegacyEntry entryLegacy = entry.getEntry();
                if (entryLegacy == null) {
                    throw new FileNotFoundException("File not found: " + uri);
                }
                checkAccess(entryLegacy);
                // Only three modes are accepted. "r" opens the document content in the kind that
                // openMethod maps from the entry's kind. "w" and "rwt" open through
                // thumbnailOpener with the size. Any other mode, for example "rw", ends in
                // FileNotFoundException.
                if ("r".equals(mode)) {
                    return dependencies.fileOpener.openDocument(entryLegacy, StorageFileReadWrite.openMethod
                            .getContentKind(entryLegacy.getKind()));
                } else if (mode.equals("rwt") || mode.equals("w")) {
                    // Writes to a trashed entry are refused before anything is opened.
                    if (entryLegacy.isTrashed()) {
                        throw new FileNotFoundException("Cannot write trashed document");
                    }
                    return dependencies.thumbnailOpener.open(entryLegacy, valueOf);
                } else {
                    String str = "Unsupported mode: ";
                    String arg = String.valueOf(mode);
                    throw new FileNotFoundException(arg.length() != 0 ? str.concat(arg) : new String(str));
                }
            }
            // A URI that did not match reaches here with type -1 and throws, with the type in the
            // message.
            default:
                String arg = String.valueOf(uri);
                throw new FileNotFoundException(new StringBuilder(34 + String.valueOf(arg).length())
                        .append("Unsupported URI: ").append(arg)
                        .append(" type=").append(type).toString());
        }
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle bundle) throws FileNotFoundException {
        Dependencies dependencies = (Dependencies) this.getHolder();
        SafNode storedEntry = dependencies.uriResolver.getEntrySpecForUri(uri);
        if (storedEntry == null) {
            throw new FileNotFoundException();
        }
        LegacyEntry account = storedEntry.getEntry();
        if (account == null) {
            throw new FileNotFoundException(new StringBuilder(16 + String.valueOf(uri).length()).append("File not found: ").append(uri).toString());
        }
        checkAccess(account);
        if (bundle != null && bundle.containsKey("android.content.extra.SIZE")) {
            Point point = (Point) bundle.getParcelable("android.content.extra.SIZE");
            return dependencies.assetFileOpener.fetchThumbnail(account, new Dimension(point.x, point.y), null);
        }
        ContentKind contentKind = null;
        Iterator<ContentKind> it = dependencies.mimeTypeResolver.getAvailableKinds(account, mimeTypeFilter).first.iterator();
        if (it.hasNext()) {
            contentKind = it.next();
        }
        if (contentKind == null) {
            throw new FileNotFoundException(String.format("Cannot convert document to mimeType: %s", mimeTypeFilter));
        }
        // Start offset 0 and length -1 (AssetFileDescriptor.UNKNOWN_LENGTH) describe the whole
        // stream.
        return new AssetFileDescriptor(dependencies.fileOpener.openDocument(account, contentKind), 0, -1);
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String s, String[] strArr2, String sortOrder) {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = TAG;
        }
        if (uri == null) {
            throw new NullPointerException();
        }
        int type = this.uriMatcher.match(uri);
        (new Object[4])[0] = uri;
        (new Object[4])[1] = Arrays.toString(strArr);
        (new Object[4])[2] = sortOrder;
        (new Object[4])[3] = type;
        switch (type) {
            case 1: {
                SafNode entry;
                // A null projection is replaced by every column name in COLUMN_INDEXES.
                if (strArr == null) {
                    strArr = ColumnProjection.COLUMN_INDEXES.keySet().toArray(new String[0]);
                }
                entry = ((Dependencies) this.getHolder()).uriResolver.getEntrySpecForUri(uri);
                if (entry == null) {
                    return null;
                }
                // The cursor comes from the SafNode itself, with MIME types reported in their
                // EXPORT form. Unresolved or unmatched URIs return null instead.
                return entry.queryDocument(strArr, MimeTypeTransform.EXPORT);
            }
            default:
                (new Object[1])[0] = uri;
                return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strArr) {
        // Stub
        return 0;
    }

    @Override
    protected final Object createHolder() {
        // Each holder is empty until bindHolder injects it.
        return new Dependencies();
    }

    @Override
    protected final void bindHolder(Object obj) {
        // Requires the application context to implement SubcomponentProvider with a
        // StorageBackendComponent subcomponent; otherwise the casts throw ClassCastException.
        Dependencies dependencies = (Dependencies) obj;
        ((StorageBackendComponent) ((SubcomponentProvider) getContext().getApplicationContext())
                .getSubcomponent()).getLegacyProviderInjector().inject(dependencies);
    }
}
