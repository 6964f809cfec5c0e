/*
 * Answers Storage Access Framework requests to find a document's path and to refresh a folder, on
 * top of the shared storage-backend provider. findDocumentPath picks the ancestor to stop at,
 * either the given parent or the entry's own root, and passes it to buildDocumentPath.
 * buildDocumentPath checks that both entries share one shortcut target, picks the root node key,
 * and has buildPathToParent walk from the entry toward the parent depth-first. Each document id in
 * a path has the form acc=<account sqlId>;<node key>. Lookup failures surface as
 * FileNotFoundException, rethrown through sneakyThrow.
 */
package com.google.android.apps.docs.storagebackend;

import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.DocumentsContract;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.ChildrenOfCollectionCriterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.Lazy;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.AbstractStorageBackendContentProvider;
import unnamed.AccountRef;
import unnamed.ContentResolverHelper;
import unnamed.CriterionFactory;
import unnamed.CriterionList;
import unnamed.DefaultEntryActionPolicy;
import unnamed.DocumentSafNodeFactory;
import unnamed.DriveFileOperations;
import unnamed.EntryDatabase;
import unnamed.EntryExecutor;
import unnamed.EntryFields;
import unnamed.EntryImpressions;
import unnamed.EntryRepository;
import unnamed.FeatureChecker;
import unnamed.OpenRequestFactory;
import unnamed.PermissionGranter;
import unnamed.ProviderStore;
import unnamed.RootSafNode;
import unnamed.SafNode;
import unnamed.StorageFileCreator;
import unnamed.StorageFileReadWrite;
import unnamed.SyncAccountTracker;
import unnamed.SyncMoreLoader;
import unnamed.ThumbnailFileFetcher;
import unnamed.WhitelistingPolicyChecker;
import unnamed.ImmutableCollection;

public class StorageBackendContentProvider extends AbstractStorageBackendContentProvider implements OnAccountsUpdateListener {
    /**
     * Android creates content providers through a public no-argument constructor; the other
     * constructor passes every collaborator unchanged to the superclass.
     */
    public StorageBackendContentProvider() {
    }

    public StorageBackendContentProvider(StorageFileReadWrite storageFileReadWrite, StorageFileCreator storageFileCreator, DocumentSafNodeFactory documentSafNodeFactory, EntryDatabase entryDatabase, SyncAccountTracker syncAccountTracker, Context context, ThumbnailFileFetcher thumbnailFileFetcher, Tracker tracker, DefaultEntryActionPolicy entryActionPolicy, EntryImpressions entryImpressions, ProprietaryExtensionHandler handler, PermissionGranter permissionGranter, CriterionFactory criterionFactory, FeatureChecker featureChecker, OpenRequestFactory openRequestFactory, ContentResolverHelper contentResolverHelper, ProviderStore providerStore, Connectivity connectivity, DriveFileOperations driveFileOperations, EntryExecutor entryExecutor, Lazy<WhitelistingPolicyChecker> lazyPolicyChecker, SyncMoreLoader syncMoreLoader, EntryRepository entryRepository) {
        super(storageFileReadWrite, storageFileCreator, documentSafNodeFactory, entryDatabase, syncAccountTracker, context, thumbnailFileFetcher, tracker, entryActionPolicy, entryImpressions, handler, permissionGranter, criterionFactory, featureChecker, openRequestFactory, contentResolverHelper, providerStore, connectivity, driveFileOperations, entryExecutor, lazyPolicyChecker, syncMoreLoader, entryRepository);
    }

    /**
     * Builds the path from the parent document down to the document. The root id is the Team Drive
     * node when the entry has a shortcut target, otherwise the account's root node. When rootFirst is
     * true, the root node's id is put first in the list.
     */
    private final DocumentsContract.Path buildDocumentPath(String childDocumentId, String parentDocumentId, boolean rootFirst) {
        try {
            // Both ids must resolve to stored entries; otherwise getEntryForDocumentId throws
            // FileNotFoundException, which the catch below rethrows unchanged.
            EntryFields entry = getEntryForDocumentId(childDocumentId);
            EntryFields parentEntry = getEntryForDocumentId(parentDocumentId);
            // The account comes from the child entry alone and is reused for every node built
            // along the path.
            AccountRef accountRef = getComponents().accountStore.getEntryByResource(entry.getEntryAccountId());
            // Objects.equals counts two null shortcut targets as equal, so two entries that both
            // lack one pass this check.
            if (!Objects.equals(entry.getShortcutTarget(), parentEntry.getShortcutTarget())) {
                throw new FileNotFoundException("Document and parent belong to different Team Drives.");
            }
            String key;
            if (entry.getShortcutTarget() != null) {
                key = getComponents().documentRepository.createTeamDriveNode(accountRef, entry.getShortcutTarget()).getKey();
            } else {
                DocumentSafNodeFactory nodeFactory = getComponents().documentRepository;
                key = new RootSafNode(accountRef, nodeFactory.accountDb, nodeFactory.context, nodeFactory.stateProvider, nodeFactory.connectivity).getKey();
            }
            // The returned list runs from the parent down to the child.
            List<String> pathIds = buildPathToParent(entry.getEntrySpec(), parentEntry.getEntrySpec(), accountRef, 0);
            if (rootFirst) {
                DocumentSafNodeFactory nodeFactory = getComponents().documentRepository;
                SafNode rootNode = new RootSafNode(accountRef, nodeFactory.accountDb, nodeFactory.context, nodeFactory.stateProvider, nodeFactory.connectivity);
                long accountId = rootNode.account.sqlId;
                String rootKey = rootNode.getKey();
                Object[] objArr = new Object[3];
                objArr[0] = "acc=";
                objArr[1] = Long.valueOf(accountId);
                objArr[2] = rootKey;
                // Index 0 puts the account root's id ahead of the parent's; for account sqlId 7
                // and root key r this prepends acc=7;r.
                pathIds.add(0, String.format("%s%s;%s", objArr));
            }
            return new DocumentsContract.Path(key, pathIds);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Maps a document id to its stored entry. A null id, an unparsable key, a node without an
     * EntrySpec and a spec with no stored entry all raise the same FileNotFoundException, so
     * callers cannot tell these cases apart.
     */
    private final EntryFields getEntryForDocumentId(String nodeKey) throws FileNotFoundException {
        if (nodeKey == null) {
            throw new FileNotFoundException("Document could not be found.");
        }
        SafNode parseNodeKey = getComponents().documentRepository.parseNodeKey(nodeKey);
        if (parseNodeKey == null) {
            throw new FileNotFoundException("Document could not be found.");
        }
        EntrySpec entrySpec = parseNodeKey.getEntrySpec();
        if (entrySpec == null) {
            throw new FileNotFoundException("Document could not be found.");
        }
        EntryFields entry = getComponents().entrySpecs.getEntry(entrySpec);
        if (entry != null) {
            return entry;
        }
        throw new FileNotFoundException("Document could not be found.");
    }

    /**
     * Depth-first search from entrySpec toward parentSpec, stepping to the specs that
     * getChildEntriesOf returns and keeping the first route that reaches the parent. The base case
     * starts the list with the parent's id, and each level appends its own id on the way back. For
     * C whose step leads to B and then to the parent A, the calls run at depths 0, 1 and 2 and
     * return [A], then [A, B], then [A, B, C].
     */
    private final List<String> buildPathToParent(EntrySpec entrySpec, EntrySpec parentSpec, AccountRef accountRef, int depth) throws FileNotFoundException {
        if (!entrySpec.equals(parentSpec)) {
            // Depths 0 through 20 are searched. A deeper call fails, but that only abandons its
            // branch, because the loop below catches the exception.
            if (depth > 20) {
                throw new FileNotFoundException("Maximum search depth reached.");
            }
            ImmutableCollection parentSpecs = getComponents().entrySpecs.getChildEntriesOf(entrySpec);
            if (parentSpecs.isEmpty()) {
                throw new FileNotFoundException("Path to parent could not be found.");
            }
            Iterator it = parentSpecs.iterator();
            while (it.hasNext()) {
                EntrySpec nextParent = (EntrySpec) it.next();
                try {
                    // The node id is appended only after the recursive call succeeds, so failed
                    // branches leave nothing in the list.
                    List<String> pathIds = buildPathToParent(nextParent, parentSpec, accountRef, depth + 1);
                    SafNode node = getComponents().documentRepository.createEntryNode(accountRef, entrySpec, null);
                    long accountId = node.account.sqlId;
                    String key = node.getKey();
                    Object[] objArr = new Object[3];
                    objArr[0] = "acc=";
                    objArr[1] = Long.valueOf(accountId);
                    objArr[2] = key;
                    pathIds.add(String.format("%s%s;%s", objArr));
                    return pathIds;
                } catch (FileNotFoundException e) {
                    // No path through this parent; try the next one.
                }
            }
            // Reached only when every candidate branch failed.
            throw new FileNotFoundException();
        }
        // The entry is the parent itself, so the path holds just this one id, in the same
        // acc=<sqlId>;<key> form.
        List<String> arrayList = new ArrayList<>();
        SafNode node = getComponents().documentRepository.createEntryNode(accountRef, entrySpec, null);
        long accountId = node.account.sqlId;
        String key = node.getKey();
        Object[] objArr = new Object[3];
        objArr[0] = "acc=";
        objArr[1] = Long.valueOf(accountId);
        objArr[2] = key;
        arrayList.add(String.format("%s%s;%s", objArr));
        return arrayList;
    }

    /**
     * With a null parent id, the path stops at the entry's root. That root is the entry for its
     * shortcut target if it has one, else the account's root entry. Its id is built in the
     * acc=<sqlId>;<key> form and used as the parent, and the account root id is prepended as well.
     * With a parent id given, the path stops at that parent and nothing is prepended.
     */
    public DocumentsContract.Path findDocumentPath(String str, String str2) {
        EntrySpec entrySpec;
        try {
            if (str2 == null) {
                EntryFields entry = getEntryForDocumentId(str);
                if (entry.getShortcutTarget() != null) {
                    entrySpec = getComponents().entrySpecs.toEntrySpec(new ResourceSpec(entry.getEntryAccountId(), entry.getShortcutTarget()));
                } else {
                    entrySpec = getComponents().entrySpecs.toEntrySpec(entry.getEntryAccountId());
                }
                // Without a root spec no ancestor can be named, so no path is returned.
                if (entrySpec == null) {
                    throw new FileNotFoundException("Document root could not be found.");
                }
                AccountRef accountRef = getComponents().accountStore.getEntryByResource(entrySpec.accountId);
                SafNode rootNode = getComponents().documentRepository.createEntryNode(accountRef, entrySpec, null);
                long accountId = rootNode.account.sqlId;
                String key = rootNode.getKey();
                Object[] objArr = new Object[3];
                objArr[0] = "acc=";
                objArr[1] = Long.valueOf(accountId);
                objArr[2] = key;
                return buildDocumentPath(str, String.format("%s%s;%s", objArr), true);
            }
            return buildDocumentPath(str, str2, false);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean refresh(Uri uri, Bundle bundle, CancellationSignal cancellationSignal) {
        // Below API level 26 the superclass handles the refresh unchanged.
        if (VERSION.SDK_INT < 26) {
            return super.refresh(uri, bundle, cancellationSignal);
        }
        String documentId = DocumentsContract.getDocumentId(uri);
        // An id that does not parse to a node leaves nothing to refresh, which is reported as
        // false.
        SafNode parseNodeKey = getComponents().documentRepository.parseNodeKey(documentId);
        if (parseNodeKey == null) {
            return false;
        }
        AccountRef accountRef = getComponents().accountStore.getEntryByResource(parseNodeKey.account.accountId);
        // The criteria limit loading to the node's children within its account; the contains
        // checks keep duplicates out of the list.
        CriterionList criterionList = new CriterionList();
        getComponents();
        ChildrenOfCollectionCriterion criterion = new ChildrenOfCollectionCriterion(parseNodeKey.getEntrySpec());
        if (!criterionList.criteria.contains(criterion)) {
            criterionList.criteria.add(criterion);
        }
        getComponents();
        AccountCriterion accountCriterion = new AccountCriterion(parseNodeKey.getEntrySpec().accountId);
        if (!criterionList.criteria.contains(accountCriterion)) {
            criterionList.criteria.add(accountCriterion);
        }
        CriterionSetImpl criterionSetImpl = new CriterionSetImpl(criterionList.criteria);
        // Listeners are told through the storage notify URI. The method returns true once loading
        // and the account sync have been requested, not when they finish.
        getComponents().documentFactory.startLoading(parseNodeKey, accountRef, criterionSetImpl, Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify"));
        getComponents().accountSource.requestSync(parseNodeKey.getEntrySpec().accountId);
        return true;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th) to end a
        // branch.
        throw (T) thrown;
    }
}
