/*
 * Creates a new file or folder in a parent folder of an account and returns it as an EntrySafNode.
 * createFile first checks any parent other than the account root: the parent must still exist,
 * must not be trashed or deleted, and must pass the permission check. It then branches on the MIME
 * type. The directory MIME type creates a collection online, and any other type builds an upload
 * item with empty text and processes it through the sync task handler. Every failure along the way
 * reaches the caller as FileNotFoundException.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.network.OnlineEntryCreator;

import java.io.FileNotFoundException;
import java.util.Locale;

import javax.inject.Inject;

public final class StorageFileCreator {
    private ItemToUpload.ItemToUploadDependencies entryBuilderFactory;
    private ContentSyncTaskHandler uploader;
    private DocumentSafNodeFactory fileFactory;
    private EntryRepository<EntrySpec> entryLookup;
    private EntryActionPolicy permissionChecker;
    private OnlineEntryCreator entryCreator;

    @Inject
    public StorageFileCreator(ItemToUpload.ItemToUploadDependencies itemToUploadDependencies, ContentSyncTaskHandler entryActionController, DocumentSafNodeFactory fileEntryFactory, EntryRepository<EntrySpec> entryStore, EntryActionPolicy permissionChecker2, OnlineEntryCreator onlineEntryCreator) {
        // All six dependencies are required. A null argument throws NullPointerException, so a
        // constructed instance never holds a null collaborator.
        if (itemToUploadDependencies == null) {
            throw new NullPointerException();
        }
        this.entryBuilderFactory = itemToUploadDependencies;
        if (entryActionController == null) {
            throw new NullPointerException();
        }
        this.uploader = entryActionController;
        if (fileEntryFactory == null) {
            throw new NullPointerException();
        }
        this.fileFactory = fileEntryFactory;
        if (entryStore == null) {
            throw new NullPointerException();
        }
        this.entryLookup = entryStore;
        if (permissionChecker2 == null) {
            throw new NullPointerException();
        }
        this.permissionChecker = permissionChecker2;
        if (onlineEntryCreator == null) {
            throw new NullPointerException();
        }
        this.entryCreator = onlineEntryCreator;
    }

    public final EntrySafNode createFile(EntrySpec entrySpec, AccountRef accountInfo, String documentName, String newMimeType) throws FileNotFoundException {
        // The account's root folder needs no existence or permission check.
        if (!this.entryLookup.toEntrySpec(accountInfo.accountId).equals(entrySpec)) {
            EntryFields folderEntry = this.entryLookup.getEntry(entrySpec);
            // Whether the parent is missing, trashed or deleted, the error message names the
            // requested document and MIME type.
            if (folderEntry == null || folderEntry.isTrashedOrDeleted()) {
                throw new FileNotFoundException(String.format("Folder no longer exists when creating file %s with mimeType='%s'", new Object[]{documentName, newMimeType}));
            }
            // The parent's check is canRemove on the folder entry, and a false result is reported
            // as a read-only folder, with the folder's title in the message.
            if (!this.permissionChecker.canRemove((EntryAttributes) folderEntry)) {
                throw new FileNotFoundException(String.format("Cannot create a file in the readonly folder '%s'", new Object[]{folderEntry.getTitle()}));
            }
        }
        // Only the exact string vnd.android.document/directory creates a folder. Any other value,
        // for example text/plain, goes to uploadFile with that MIME type.
        return newMimeType.equals("vnd.android.document/directory") ? createFolder(entrySpec, accountInfo, documentName) : uploadFile(entrySpec, accountInfo, documentName, newMimeType);
    }

    /**
     * The online creator makes a COLLECTION-kind entry. The parent is passed as its resource spec,
     * or as null when entrySpec is null, and the new entry is wrapped in a node for the account.
     */
    private final EntrySafNode createFolder(EntrySpec entrySpec, AccountRef accountInfo, String folderName) throws FileNotFoundException {
        try {
            return this.fileFactory.createEntryNode(accountInfo, this.entryCreator.createEntry(accountInfo.accountId, folderName, Kind.COLLECTION, entrySpec != null ? this.entryLookup.toResourceSpec(entrySpec) : null), null);
        } catch (OnlineEntryCreator.NewEntryCreationException e) {
            if (6 >= LogConfig.level) {
                Log.e("StorageFileCreator", "failed to create folder", e);
            }
            // The creation exception is logged and rethrown as FileNotFoundException with the same
            // message, so callers see one exception type.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    /**
     * Builds an upload item for the account with the given title, parent collection and MIME type,
     * conversion off and empty text. It hands the item to processTask and wraps the entry spec
     * returned by that call in a node.
     */
    private final EntrySafNode uploadFile(EntrySpec entrySpec, AccountRef accountInfo, String fileName, String fileMimeType) throws FileNotFoundException {
        EntrySpec entrySpec2;
        try {
            String emptyText = "";
            AccountId accountId = accountInfo.accountId;
            ItemToUpload.ItemToUploadDependencies itemToUploadDependencies = this.entryBuilderFactory;
            // The builder takes its content resolver, file utilities, media store utilities and
            // temp file store from the injected dependency bundle.
            ItemToUpload.ItemToUploadBuilder itemToUploadBuilder = new ItemToUpload.ItemToUploadBuilder(itemToUploadDependencies.context.getContentResolver(), itemToUploadDependencies.fileUtilities, itemToUploadDependencies.mediaStoreUtilities, itemToUploadDependencies.tempFileStore);
            itemToUploadBuilder.itemToUpload.accountId = accountId;
            ItemToUpload.ItemToUploadBuilder itemToUploadBuilder2 = itemToUploadBuilder;
            itemToUploadBuilder2.itemToUpload.documentTitle = fileName;
            itemToUploadBuilder2.itemToUpload.collectionEntrySpec = entrySpec;
            ItemToUpload.ItemToUploadBuilder itemToUploadBuilder3 = itemToUploadBuilder2;
            itemToUploadBuilder3.itemToUpload.convert = false;
            ItemToUpload.ItemToUploadBuilder itemToUploadBuilder4 = itemToUploadBuilder3;
            // Empty text is supplied as the item's content, and the requested MIME type is
            // assigned on the builder returned by this call.
            ItemToUpload.ItemToUploadBuilder itemToUploadBuilder5 = itemToUploadBuilder4.setText(emptyText);
            itemToUploadBuilder5.itemToUpload.mimeType = fileMimeType;
            entrySpec2 = this.uploader.processTask(itemToUploadBuilder5.build());
            return this.fileFactory.createEntryNode(accountInfo, entrySpec2, null);
        } catch (ChunkUploadException e) {
            if (6 >= LogConfig.level) {
                Log.e("StorageFileCreator", String.format(Locale.US, "failed to create file"), e);
            }
            // Upload failures are logged and turned into FileNotFoundException, naming the file
            // and the cause's message.
            throw new FileNotFoundException(String.format("Failed to upload new file '%s': %s", new Object[]{fileName, e.getMessage()}));
        }
    }
}
