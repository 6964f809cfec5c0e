/*
 * Serves the storage backend's documents to the platform's document picker as a DocumentsProvider:
 * each entry point turns a document id into a SafNode through the document repository, then
 * queries, opens, creates, copies, moves, renames or deletes through that node. All collaborators
 * sit in one ProviderComponents holder, either filled by the full constructor or, for an instance
 * made by the no-argument constructor, injected once on first use by getComponents, which blocks
 * until the main thread has done the injection. Changes made here are announced on a "notify" URI
 * under the storage authority that listing cursors watch, and account changes make the picker
 * reload the roots. Reads, writes, roots queries, searches and creations are reported to the
 * tracker.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;
import com.google.android.apps.docs.storagebackend.ProprietaryExtensionHandler;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.android.libraries.docs.images.Dimension;

import dagger.Lazy;

import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * Implements OnAccountsUpdateListener so that the AccountManager registration made in onCreate
 * reaches onAccountsUpdated; shutdown removes that registration again.
 */
public class AbstractStorageBackendContentProvider extends DocumentsProvider implements OnAccountsUpdateListener {
    
    /**
     * Volatile so that the unlocked read in getComponents sees a holder fully published by another
     * thread; null until the full constructor or the first getComponents call sets it.
     */
    private volatile ProviderComponents components;
    /**
     * One session shared by every tracker event this class sends, made once for the
     * content-provider session type.
     */
    private static final TrackerSession trackerSession;

    /**
     * Sent by createDocument once the parent is found, before the child is made.
     */
    private static TrackerEvent openEvent;

    /**
     * Sent on every queryRoots call.
     */
    private static TrackerEvent rootsEvent;

    /**
     * Sent on every querySearchDocuments call.
     */
    private static TrackerEvent searchEvent;

    /**
     * Set in onCreate and used by shutdown to remove the accounts listener.
     */
    private AccountManager accountManager;

    /**
     * The feature whose state queryRoots asks featureFlags for and hands to the RootRowProjector.
     */
    private static SimpleFeature rootsResource;


    /**
     * Fills a fresh holder, so getComponents finds it set and never injects. The first twelve
     * collaborators, from streamer through permissionGranter, throw NullPointerException when
     * null; the rest are stored as given, null included.
     */
    public AbstractStorageBackendContentProvider(StorageFileReadWrite streamer, StorageFileCreator idGenerator, DocumentSafNodeFactory documentRepository, EntryDatabase accountStore, SyncAccountTracker accountSource, Context context, ThumbnailFileFetcher thumbnailProvider, Tracker tracker, DefaultEntryActionPolicy readOnlyChecker, EntryImpressions entryLoader, ProprietaryExtensionHandler extensionHandler, PermissionGranter permissionGranter, CriterionFactory criterionFactory, FeatureChecker featureFlags, OpenRequestFactory recentsQuery, ContentResolverHelper deleter, ProviderStore storageSettings, Connectivity connectivity, DriveFileOperations copyService, EntryExecutor moveService, Lazy<WhitelistingPolicyChecker> whitelistProvider, SyncMoreLoader documentFactory, EntryRepository entrySpecs) {
        components = new ProviderComponents();
        if (streamer == null) {
            throw new NullPointerException();
        }
        components.streamer = streamer;
        if (idGenerator == null) {
            throw new NullPointerException();
        }
        components.idGenerator = idGenerator;
        if (documentRepository == null) {
            throw new NullPointerException();
        }
        components.documentRepository = documentRepository;
        if (accountStore == null) {
            throw new NullPointerException();
        }
        components.accountStore = accountStore;
        if (accountSource == null) {
            throw new NullPointerException();
        }
        components.accountSource = accountSource;
        if (context == null) {
            throw new NullPointerException();
        }
        components.context = context;
        if (thumbnailProvider == null) {
            throw new NullPointerException();
        }
        components.thumbnailProvider = thumbnailProvider;
        if (tracker == null) {
            throw new NullPointerException();
        }
        components.tracker = tracker;
        if (readOnlyChecker == null) {
            throw new NullPointerException();
        }
        components.readOnlyChecker = readOnlyChecker;
        if (entryLoader == null) {
            throw new NullPointerException();
        }
        components.entryLoader = entryLoader;
        if (extensionHandler == null) {
            throw new NullPointerException();
        }
        components.extensionHandler = extensionHandler;
        if (permissionGranter == null) {
            throw new NullPointerException();
        }
        components.permissionGranter = permissionGranter;
        components.criterionFactory = criterionFactory;
        components.featureFlags = featureFlags;
        components.recentsQuery = recentsQuery;
        components.deleter = deleter;
        components.storageSettings = storageSettings;
        components.connectivity = connectivity;
        components.copyService = copyService;
        components.moveService = moveService;
        components.whitelistProvider = whitelistProvider;
        components.documentFactory = documentFactory;
        components.entrySpecs = entrySpecs;
    }

    /**
     * The platform's way in: components stays null here and is injected by the first getComponents
     * call.
     */
    public AbstractStorageBackendContentProvider() {
    }

    static {
        // Runs once when the class loads: the open and search events carry only an impression
        // code, the roots event only the "storageBackend" category and its action, and all of them
        // are reused on each call.
        trackerSession = TrackerSession.forSessionType(Tracker.TrackerSessionType.CONTENT_PROVIDER);
        TrackerEventBuilder.Builder openBuilder = new TrackerEventBuilder.Builder();
        openBuilder.impressionCode = 1636;
        openEvent = openBuilder.build();
        TrackerEventBuilder.Builder rootsBuilder = new TrackerEventBuilder.Builder();
        rootsBuilder.category = "storageBackend";
        rootsBuilder.action = "storageQueryRoots";
        rootsEvent = rootsBuilder.build();
        TrackerEventBuilder.Builder searchBuilder = new TrackerEventBuilder.Builder();
        searchBuilder.impressionCode = 1640;
        searchEvent = searchBuilder.build();
        rootsResource = FeatureConditions.DISABLED;
    }

    /**
     * Lists the children of a node as a cursor. A null node throws FileNotFoundException, which is
     * how queryChildDocuments and querySearchDocuments report an unknown parent or account; a null
     * projection means every column ColumnProjection knows.
     */
    private final Cursor queryDocuments(SafNode node, String[] projection) throws FileNotFoundException {
        Cursor cursor;
        FileNotFoundException fileNotFoundException;
        String[] columns;
        if (node == null) {
            fileNotFoundException = new FileNotFoundException("document not found");
            throw fileNotFoundException;
        }
        if (projection == null) {
            columns = ColumnProjection.COLUMN_INDEXES.keySet().toArray(new String[0]);
        } else {
            columns = projection;
        }
        // The same URI notifyDocumentsChanged announces on, so registering the cursor on it makes
        // changes made through this provider reach open listings.
        Uri notifyUri = Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify");
        // Folders are grouped first, then ordered by title; the direction comes from the sort kind
        // itself.
        SortKind sortKind = SortKind.FOLDERS_THEN_TITLE;
        SortGrouping[] groupingArray = new SortGrouping[]{SortGrouping.FOLDERS_FIRST};
        EnumSet groupings = EnumSet.noneOf(SortGrouping.class);
        Collections.addAll(groupings, groupingArray);
        SortKindGroup sortKindGroup = new SortKindGroup(sortKind, ImmutableSet.copyOf(groupings));
        cursor = node.queryChildren(columns, new SortSelection(sortKindGroup, sortKindGroup.sortKind.direction), notifyUri);
        // A node may give no cursor; then nothing is registered and null goes back to the caller.
        if (cursor != null) {
            cursor.setNotificationUri(getComponents().context.getContentResolver(), notifyUri);
        }
        return cursor;
    }

    /**
     * Reports one access as two tracker events: an impression labelled with the calling package,
     * carrying the given impression code and details of the entry and the caller, then a
     * "storageBackend" event with the given action, labelled with the entry's MIME type.
     */
    private final void trackAccess(LegacyEntry legacyEntry, String action, int impressionCode) {
        ProviderComponents providerComponents = getComponents();
        String callingPackage = getCallingPackage();
        TrackerEventBuilder.Builder impressionBuilder = new TrackerEventBuilder.Builder();
        impressionBuilder.label = callingPackage;
        impressionBuilder.impressionCode = impressionCode;
        providerComponents.tracker.trackEventWithParams(trackerSession, impressionBuilder.addModifier(new SpecImpressionContributor(providerComponents.entryLoader, legacyEntry.getEntrySpec())).addModifier(new StringDetailsWriter(callingPackage)).build());
        Tracker tracker = providerComponents.tracker;
        TrackerSession session = trackerSession;
        TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
        eventBuilder.category = "storageBackend";
        eventBuilder.action = action;
        eventBuilder.label = legacyEntry.getMimeType();
        tracker.trackEventWithParams(session, eventBuilder.build());
    }

    /**
     * Posts a ComponentInjectRunnable to the main executor and blocks on the future it completes.
     * Holding the lock keeps a second caller from posting another injection meanwhile; an
     * interrupt or a failed injection becomes a RuntimeException.
     */
    private final ProviderComponents awaitComponents() {
        synchronized (this) {
            SettableFuture<ProviderComponents> future = new SettableFuture<>();
            MainThreadUtils.mainExecutor.execute(new ComponentInjectRunnable(this, future));
            try {
                return future.get();
            } catch (ExecutionException | InterruptedException e) {
                throw new RuntimeException("wait for the injector is interrupted", e);
            }
        }
    }

    /**
     * Called after each copy, create, delete, move and rename done here; does nothing while the
     * provider has no context.
     */
    private final void notifyDocumentsChanged() {
        Context context = getContext();
        ContentResolver contentResolver = context == null ? null : context.getContentResolver();
        if (contentResolver != null) {
            contentResolver.notifyChange(Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify"), null);
        }
    }

    /**
     * Double-checked lazy load: the fast path reads the volatile field once without locking, and
     * under the lock it is read again so only one thread injects. A null injection result is
     * stored and then rejected with IllegalStateException, so the next call tries the injection
     * again.
     */
    public final ProviderComponents getComponents() {
        ProviderComponents components = this.components;
        if (components == null) {
            synchronized (this) {
                components = this.components;
                if (components == null) {
                    components = awaitComponents();
                    this.components = components;
                    if (components == null) {
                        throw new IllegalStateException();
                    }
                }
            }
        }
        return components;
    }

    /**
     * The framework's DocumentsProvider handling goes first; only when it returns null is the call
     * treated as an extension method on the document named by the extras' stream URI.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Each entry point turns tracking on and names it when no name is set yet; a name already
        // set is kept.
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        Bundle result = super.call(method, arg, extras);
        if (result == null) {
            Uri storageUri = DocListProvider.ContentUri.STORAGE.getUri();
            // Without extras or a stream Uri the call is not for a document here.
            Uri streamUri = extras == null ? null : (Uri) extras.getParcelable("android.intent.extra.STREAM");
            // Only stream URIs under this provider's own storage authority are handled; anything
            // else falls through and the null result is returned.
            if (streamUri != null && storageUri.getAuthority().equals(streamUri.getAuthority())) {
                ProviderComponents providerComponents = getComponents();
                Context context = providerComponents.context;
                String documentId = DocumentsContract.getDocumentId(streamUri);
                // A caller holding MANAGE_DOCUMENTS passes straight through; any other caller
                // needs a grant on the stream URI, or enforceCallingUriPermission throws
                // SecurityException with the method name as its message.
                if (!(context.checkCallingPermission("android.permission.MANAGE_DOCUMENTS") == 0)) {
                    context.enforceCallingUriPermission(streamUri, 1, method);
                }
                // An id that does not parse to a node ends like any unhandled call, with null.
                SafNode node = providerComponents.documentRepository.parseNodeKey(documentId);
                if (node != null) {
                    return providerComponents.extensionHandler.callExtension(method, node, extras);
                }
            }
        }
        return result;
    }

    /**
     * Copies a document into another folder: both ids must resolve or FileNotFoundException names
     * the missing one, and the id that copyTo returns for the copy is the one given back to the
     * picker.
     */
    public String copyDocument(String sourceDocumentId, String targetParentDocumentId) throws FileNotFoundException {
        // These two lookups go through getComponents(), so they also work on a fresh instance made
        // by the no-argument constructor.
        SafNode source = getComponents().documentRepository.parseNodeKey(sourceDocumentId);
        if (source == null) {
            throw new FileNotFoundException("Document not found: " + sourceDocumentId);
        }
        SafNode targetParent = getComponents().documentRepository.parseNodeKey(targetParentDocumentId);
        if (targetParent == null) {
            throw new FileNotFoundException("Target parent not found: " + targetParentDocumentId);
        }
        ProviderComponents providerComponents = getComponents();
        String copyId = source.copyTo(providerComponents.deleter, providerComponents.copyService, providerComponents.moveService, targetParent);
        notifyDocumentsChanged();
        return copyId;
    }

    /**
     * Checks the arguments before any lookup: a null MIME type or an empty or null name fails with
     * FileNotFoundException, as does an unknown parent or a child the node could not make.
     */
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        if (mimeType == null) {
            throw new FileNotFoundException("null mimeType");
        }
        if (displayName == null || displayName.length() == 0) {
            throw new FileNotFoundException("empty name");
        }
        ProviderComponents providerComponents = getComponents();
        SafNode parent = providerComponents.documentRepository.parseNodeKey(parentDocumentId);
        if (parent == null) {
            throw new FileNotFoundException("Parent document not found");
        }
        // Sent before the child is created, so a creation that then fails is still counted.
        getComponents().tracker.trackEventWithParams(trackerSession, openEvent);
        SafNode child = parent.createChild(displayName, mimeType, providerComponents.idGenerator);
        if (child == null) {
            throw new FileNotFoundException("failed to create document");
        }
        notifyDocumentsChanged();
        long accountId = child.account.sqlId;
        String key = child.getKey();
        // The new id joins the account's row id and the child's key: account row 7 and key "k1"
        // give "acc=7;k1".
        return String.format("%s%s;%s", "acc=", accountId, key);
    }

    /**
     * Deletes through the node with the resolver helper; an id that does not parse throws
     * FileNotFoundException before anything is removed.
     */
    public void deleteDocument(String documentId) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        ProviderComponents providerComponents = getComponents();
        SafNode node = getComponents().documentRepository.parseNodeKey(documentId);
        if (node == null) {
            throw new FileNotFoundException("Document not found: " + documentId);
        }
        node.delete(providerComponents.deleter);
        notifyDocumentsChanged();
    }

    /**
     * Offers one stream type, the document's own MIME type, when it matches the filter as
     * OfficeMimeTypes judges it; an unknown id, a node without a type or a mismatch all give null.
     */
    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        ProviderComponents providerComponents = getComponents();
        String documentId = DocumentsContract.getDocumentId(uri);
        SafNode node = providerComponents.documentRepository.parseNodeKey(documentId);
        String mimeType = node == null ? null : node.getMimeType();
        if (mimeType == null || !OfficeMimeTypes.matchesMimeType(mimeType, mimeTypeFilter)) {
            return null;
        }
        return new String[]{mimeType};
    }

    /**
     * False when either id fails to parse; otherwise the parent node decides whether it holds the
     * child.
     */
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        ProviderComponents providerComponents = getComponents();
        SafNode parent = providerComponents.documentRepository.parseNodeKey(parentDocumentId);
        SafNode child = providerComponents.documentRepository.parseNodeKey(documentId);
        return (child == null || parent == null) ? false : parent.containsChild(child);
    }

    /**
     * All three ids must resolve, checked in the order source, source parent, target parent, each
     * failure naming its id. The moved document keeps its id, so the source id is returned.
     */
    public String moveDocument(String sourceDocumentId, String sourceParentDocumentId, String targetParentDocumentId) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        ProviderComponents providerComponents = getComponents();
        SafNode source = getComponents().documentRepository.parseNodeKey(sourceDocumentId);
        if (source == null) {
            throw new FileNotFoundException("Document not found: " + sourceDocumentId);
        }
        SafNode sourceParent = getComponents().documentRepository.parseNodeKey(sourceParentDocumentId);
        if (sourceParent == null) {
            throw new FileNotFoundException("Source parent document not found: " + sourceParentDocumentId);
        }
        SafNode targetParent = getComponents().documentRepository.parseNodeKey(targetParentDocumentId);
        if (targetParent == null) {
            throw new FileNotFoundException("Target parent document not found: " + targetParentDocumentId);
        }
        source.move(providerComponents.deleter, sourceParent, targetParent);
        notifyDocumentsChanged();
        return sourceDocumentId;
    }

    /**
     * Tells the picker to reload the roots; queryRoots builds them afresh from the current
     * accounts.
     */
    @Override // android.accounts.OnAccountsUpdateListener
    public void onAccountsUpdated(Account[] accounts) {
        Context context = getContext();
        ContentResolver contentResolver = context == null ? null : context.getContentResolver();
        if (contentResolver != null) {
            contentResolver.notifyChange(DocumentsContract.buildRootsUri(DocListProvider.ContentUri.STORAGE.getUri().getAuthority()), null);
        }
    }

    /**
     * DocListProvider is set up from the context first, since the content URIs used throughout
     * come from it. The accounts listener is added only when GET_ACCOUNTS is granted; with its
     * last argument true, it is told the current accounts at once, on the main handler.
     */
    public boolean onCreate() {
        DocListProvider.initializeFromContext(getContext());
        this.accountManager = (AccountManager) getContext().getSystemService("account");
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.GET_ACCOUNTS") == 0) {
            this.accountManager.addOnAccountsUpdatedListener(this, MainThreadUtils.mainHandler, true);
        }
        return true;
    }

    /**
     * Checks run in order: the id must parse, the node must have an entry, the caller must pass
     * the whitelist when that flag is on for the entry's account, and under generic plaster the
     * document must not be virtual. The failures of the first two and of the virtual check also
     * revoke URI permissions on the document's URI before throwing.
     */
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        ProviderComponents providerComponents = getComponents();
        SafNode node = providerComponents.documentRepository.parseNodeKey(documentId);
        if (node == null) {
            // The caller loses its grant on an id that no longer resolves, before the
            // FileNotFoundException.
            PermissionGranter permissionGranter = getComponents().permissionGranter;
            Uri documentUri = DocumentsContract.buildDocumentUri(DocListProvider.ContentUri.STORAGE.getUri().getAuthority(), documentId);
            permissionGranter.context.revokeUriPermission(documentUri, 67);
            Object[] logArgs = {documentUri.toString()};
            throw new FileNotFoundException();
        }
        LegacyEntry entry = node.getEntry();
        if (entry == null) {
            PermissionGranter permissionGranter = getComponents().permissionGranter;
            Uri documentUri = DocumentsContract.buildDocumentUri(DocListProvider.ContentUri.STORAGE.getUri().getAuthority(), documentId);
            permissionGranter.context.revokeUriPermission(documentUri, 67);
            Object[] logArgs = {documentUri.toString()};
            throw new FileNotFoundException("File not found: " + documentId);
        }
        // The whitelist checker behind the Lazy is only fetched when the flag is on for the
        // account, and it judges by file name, calling package and account.
        if (getComponents().featureFlags.isEnabled(WhitelistingPolicyChecker.thirdPartyWhitelistingFlag, entry.getEntryAccountId()) && !getComponents().whitelistProvider.get().isPackageWhitelisted(entry.getFileName(), getCallingPackage(), entry.getEntryAccountId())) {
            throw new FileNotFoundException("Third party app was not whitelisted for use.");
        }
        // The document's flags are read with the same transform queryDocument uses under generic
        // plaster, so the check sees the flags the picker was shown.
        if (providerComponents.storageSettings.useGenericPlaster) {
            Cursor flagsCursor = node.queryDocument(new String[]{"flags"}, providerComponents.storageSettings.useGenericPlaster ? MimeTypeTransform.GENERIC_PLASTER : MimeTypeTransform.EXPORT);
            try {
                // The only projected column is "flags", so column 0 holds them; the cursor is
                // closed in the finally block even when the virtual check throws.
                flagsCursor.moveToFirst();
                // 0x200 is the virtual document flag
                if ((0x200L & flagsCursor.getLong(0)) != 0L) {
                    PermissionGranter permissionGranter = getComponents().permissionGranter;
                    Uri documentUri = DocumentsContract.buildDocumentUri(DocListProvider.ContentUri.STORAGE.getUri().getAuthority(), documentId);
                    permissionGranter.context.revokeUriPermission(documentUri, 67);
                    Object[] logArgs = {documentUri.toString()};
                    throw new FileNotFoundException("File is virtual: " + documentId);
                }
            } finally {
                flagsCursor.close();
            }
        }
        // The thread's StrictMode policy is swapped for an empty one while the file is opened and
        // restored in the finally block, whether a descriptor is returned or an exception is
        // thrown.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().build());
        try {
            // Reads return here at once, before the trashed and read-only checks, so those two
            // only gate the write modes.
            if (mode.equals("r")) {
                trackAccess(entry, "storageReadDocumentMimeType", 1638);
                return providerComponents.streamer.openPipe(getCallingPackage(), entry, cancellationSignal);
            }
            if (entry.isTrashed()) {
                throw new FileNotFoundException("Cannot write trashed document");
            }
            if (!providerComponents.readOnlyChecker.canStar((EntryFields) entry)) {
                throw new FileNotFoundException(String.format("Error opening '%s' for '%s' access: file exists, but is read only", documentId, mode));
            }
            // "w" and "rwt" each open the entry's file with their own mode flags; any other mode,
            // "rw" included, reaches the unsupported-mode error, and only after passing the
            // trashed and read-only checks.
            if (mode.equals("w")) {
                trackAccess(entry, "storageWriteDocumentMimeType", 1641);
                return providerComponents.streamer.openFile(entry, 603979776);
            }
            if (!mode.equals("rwt")) {
                throw new FileNotFoundException("Unsupported mode: " + mode);
            }
            trackAccess(entry, "storageWriteDocumentMimeType", 1641);
            return providerComponents.streamer.openFile(entry, 872415232);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Fetches a thumbnail for the entry at the size hint's width and height; an unknown id or a
     * node without an entry throws FileNotFoundException without revoking any grant.
     */
    public AssetFileDescriptor openDocumentThumbnail(String documentId, Point sizeHint, CancellationSignal cancellationSignal) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        ProviderComponents providerComponents = getComponents();
        SafNode node = providerComponents.documentRepository.parseNodeKey(documentId);
        if (node == null) {
            throw new FileNotFoundException();
        }
        LegacyEntry entry = node.getEntry();
        if (entry == null) {
            throw new FileNotFoundException("File not found: " + documentId);
        }
        return providerComponents.thumbnailProvider.fetchThumbnail(entry, new Dimension(sizeHint.x, sizeHint.y), cancellationSignal);
    }

    /**
     * Serves only the document's own type, with no conversion: when the filter matches, the
     * content is streamed through the same pipe as a read in openDocument; otherwise
     * FileNotFoundException names the filter and the id. An unknown id or missing entry revokes
     * grants as openDocument does.
     */
    public AssetFileDescriptor openTypedDocument(String documentId, final String mimeTypeFilter, Bundle opts, CancellationSignal cancellationSignal) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        ProviderComponents providerComponents = getComponents();
        SafNode node = providerComponents.documentRepository.parseNodeKey(documentId);
        if (node == null) {
            PermissionGranter permissionGranter = getComponents().permissionGranter;
            Uri documentUri = DocumentsContract.buildDocumentUri(DocListProvider.ContentUri.STORAGE.getUri().getAuthority(), documentId);
            permissionGranter.context.revokeUriPermission(documentUri, 67);
            Object[] logArgs = {documentUri.toString()};
            throw new FileNotFoundException();
        }
        LegacyEntry entry = node.getEntry();
        if (entry == null) {
            PermissionGranter permissionGranter = getComponents().permissionGranter;
            Uri documentUri = DocumentsContract.buildDocumentUri(DocListProvider.ContentUri.STORAGE.getUri().getAuthority(), documentId);
            permissionGranter.context.revokeUriPermission(documentUri, 67);
            Object[] logArgs = {documentUri.toString()};
            throw new FileNotFoundException("File not found: " + documentId);
        }
        String mimeType = node.getMimeType();
        if (mimeType != null && OfficeMimeTypes.matchesMimeType(mimeType, mimeTypeFilter)) {
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().build());
            try {
                trackAccess(entry, "storageReadDocumentMimeType", 1638);
                // The pipe is wrapped whole: start 0 and length -1, the unknown-length value,
                // since a pipe's size is not known ahead.
                return new AssetFileDescriptor(providerComponents.streamer.openPipe(getCallingPackage(), entry, cancellationSignal), 0L, -1L);
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        }
        throw new FileNotFoundException(String.format("No MIME type matching %s for: %s", mimeTypeFilter, documentId));
    }

    /**
     * An unknown parent reaches queryDocuments as null and becomes FileNotFoundException; children
     * always come folders first, then by title, whatever sortOrder holds.
     */
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        SafNode parent = getComponents().documentRepository.parseNodeKey(parentDocumentId);
        Object[] logArgs = {parentDocumentId, parent};
        return queryDocuments(parent, projection);
    }

    /**
     * Unlike queryChildDocuments, an unknown id gives null rather than an exception. The node's
     * columns are transformed by generic plaster or by export, as storageSettings says.
     */
    public Cursor queryDocument(String documentId, String[] projection) {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        if (projection == null) {
            projection = ColumnProjection.COLUMN_INDEXES.keySet().toArray(new String[0]);
        }
        ProviderComponents providerComponents = getComponents();
        SafNode node = providerComponents.documentRepository.parseNodeKey(documentId);
        if (node == null) {
            return null;
        }
        return node.queryDocument(projection, providerComponents.storageSettings.useGenericPlaster ? MimeTypeTransform.GENERIC_PLASTER : MimeTypeTransform.EXPORT);
    }

    /**
     * rootId is parsed as the account's row id in accountStore, so a non-numeric root throws
     * NumberFormatException and an unknown one gives null.
     */
    public Cursor queryRecentDocuments(String rootId, String[] projection) {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        if (projection == null) {
            projection = ColumnProjection.COLUMN_INDEXES.keySet().toArray(new String[0]);
        }
        ProviderComponents providerComponents = getComponents();
        AccountRef account = providerComponents.accountStore.getEntryById(Long.parseLong(rootId));
        if (account == null) {
            return null;
        }
        getComponents();
        // Four criteria go in: the account, then CriterionFactory's no-collection, not-in-trash
        // and no-placeholder filters; each is added only when not already in the list.
        CriterionList criterionList = new CriterionList();
        AccountCriterion accountCriterion = new AccountCriterion(account.accountId);
        if (!criterionList.criteria.contains(accountCriterion)) {
            criterionList.criteria.add(accountCriterion);
        }
        Criterion criterion = CriterionFactory.noCollectionCriterion();
        if (!criterionList.criteria.contains(criterion)) {
            criterionList.criteria.add(criterion);
        }
        Criterion criterion2 = CriterionFactory.notInTrashCriterion();
        if (!criterionList.criteria.contains(criterion2)) {
            criterionList.criteria.add(criterion2);
        }
        Criterion criterion3 = CriterionFactory.noPlaceholderCriterion();
        if (!criterionList.criteria.contains(criterion3)) {
            criterionList.criteria.add(criterion3);
        }
        CriterionSetImpl criterionSetImpl = new CriterionSetImpl(criterionList.criteria);
        OpenRequestFactory openRequestFactory = providerComponents.recentsQuery;
        // Ordered by the date the user opened the entry, folders grouped first, direction from the
        // sort kind; the cursor is registered on the same notify URI as the listings.
        SortKind sortKind = SortKind.OPENED_BY_ME_DATE;
        SortGrouping[] groupingArray = new SortGrouping[]{SortGrouping.FOLDERS_FIRST};
        EnumSet groupings = EnumSet.noneOf(SortGrouping.class);
        Collections.addAll(groupings, groupingArray);
        SortKindGroup sortKindGroup = new SortKindGroup(sortKind, ImmutableSet.copyOf(groupings));
        return openRequestFactory.openFile(projection, account, criterionSetImpl, new SortSelection(sortKindGroup, sortKindGroup.sortKind.direction), Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify"), null, 64);
    }

    /**
     * Builds one row per account from accountSource, in its order, each from that account's entry
     * in accountStore; a null projection means every root column RootRowProjector knows.
     */
    public Cursor queryRoots(String[] projection) {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        ProviderComponents providerComponents = getComponents();
        providerComponents.tracker.trackEventWithParams(trackerSession, rootsEvent);
        if (projection == null) {
            projection = RootRowProjector.COLUMN_INDEXES.keySet().toArray(new String[0]);
        }
        RootRowProjector rootRowProjector = new RootRowProjector(providerComponents.context, projection, providerComponents.featureFlags.isEnabled(rootsResource), providerComponents.connectivity);
        MatrixCursor matrixCursor = new MatrixCursor(projection);
        for (Account account : providerComponents.accountSource.getAccounts()) {
            EntryDatabase entryDatabase = providerComponents.accountStore;
            String name = account.name;
            // An account without a name is looked up with a null AccountId.
            AccountId accountId = null;
            if (name != null) {
                accountId = new AccountId(name);
            }
            matrixCursor.addRow(rootRowProjector.buildRow(entryDatabase.getEntryByResource(accountId)));
        }
        return matrixCursor;
    }

    /**
     * A search is a listing: an AccountRootSafNode made with the query becomes the parent whose
     * children queryDocuments lists. An unknown account reaches queryDocuments as null and becomes
     * FileNotFoundException; a non-numeric rootId throws NumberFormatException.
     */
    public Cursor querySearchDocuments(String rootId, String query, String[] projection) throws FileNotFoundException {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "StorageBackendContentProvider";
        }
        getComponents().tracker.trackEventWithParams(trackerSession, searchEvent);
        DocumentSafNodeFactory documentSafNodeFactory = getComponents().documentRepository;
        long accountRowId = Long.parseLong(rootId);
        AccountRef account = documentSafNodeFactory.accountDb.getEntryById(accountRowId);
        return queryDocuments(account == null ? null : new AccountRootSafNode(account, query, documentSafNodeFactory.accountDb, documentSafNodeFactory.resolver, documentSafNodeFactory.itemFactory), projection);
    }

    /**
     * The node renames through the resolver helper with displayName as given; the id does not
     * change, so the same id is returned.
     */
    public String renameDocument(String documentId, String displayName) throws FileNotFoundException {
        ProviderComponents providerComponents = getComponents();
        SafNode node = providerComponents.documentRepository.parseNodeKey(documentId);
        if (node == null) {
            throw new FileNotFoundException();
        }
        node.rename(providerComponents.deleter, displayName);
        notifyDocumentsChanged();
        return documentId;
    }

    /**
     * Removes the accounts listener added in onCreate before the framework's own shutdown runs.
     */
    @Override
    public void shutdown() {
        this.accountManager.removeOnAccountsUpdatedListener(this);
        super.shutdown();
    }

    /**
     * Every collaborator the entry points use, filled field by field by the full constructor or by
     * injection into these fields when getComponents runs; once published through the volatile
     * field, it is read without locking.
     */
    public static final class ProviderComponents {
        @Inject
        public EntryDatabase accountStore;
        @Inject
        public SyncAccountTracker accountSource;
        @Inject
        public Context context;
        @Inject
        public CriterionFactory criterionFactory;
        @Inject
        public Tracker tracker;

        @Inject
        public StorageFileCreator idGenerator;

        @Inject
        public StorageFileReadWrite streamer;

        @Inject
        public DocumentSafNodeFactory documentRepository;

        @Inject
        public ThumbnailFileFetcher thumbnailProvider;

        @Inject
        public DefaultEntryActionPolicy readOnlyChecker;

        @Inject
        public EntryImpressions entryLoader;

        @Inject
        public ProprietaryExtensionHandler extensionHandler;

        @Inject
        public PermissionGranter permissionGranter;

        @Inject
        public FeatureChecker featureFlags;

        @Inject
        public OpenRequestFactory recentsQuery;

        @Inject
        public ContentResolverHelper deleter;

        @Inject
        public ProviderStore storageSettings;

        @Inject
        public Connectivity connectivity;

        @Inject
        public DriveFileOperations copyService;

        @Inject
        public EntryExecutor moveService;

        /**
         * Lazy, so the whitelist checker is only created when openDocument finds the whitelisting
         * flag on.
         */
        @Inject
        public Lazy<WhitelistingPolicyChecker> whitelistProvider;

        @Inject
        public SyncMoreLoader documentFactory;

        @Inject
        public EntryRepository<EntrySpec> entrySpecs;
    }
}
