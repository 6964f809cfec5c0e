/*
 * Turns a local entry and a content sync request into an ItemToUpload ready for upload.
 * newEntryBuilder reads the entry's account, MIME type and spec, asks kindMapper for the account's
 * import targets to set the convert flag, and takes the first parent from entryRepository. It then
 * opens the stored content through fetchLocalContent and hands that open handle to the item,
 * closing it only if building fails. Failures become ChunkUploadException, and the upload URI from
 * the request is copied onto the built item last.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import unnamed.Iterators;

import java.io.IOException;
import java.util.Set;

public abstract class AbstractContentTaskFactory<EntrySpecT extends EntrySpec>
        implements EntryStoreOperations<EntrySpecT> {

    private EntryRepository entryRepository;
    private Provider<ContentManager> contentManagerProvider;
    private AccountAboutContentReader kindMapper;
    private ItemToUpload.ItemToUploadDependencies requestParams;

    public AbstractContentTaskFactory(
            EntryRepository entryRepository,
            Provider<ContentManager> contentManagerProvider,
            AccountAboutContentReader kindMapper,
            ItemToUpload.ItemToUploadDependencies requestParams) {

        this.entryRepository = entryRepository;
        this.contentManagerProvider = contentManagerProvider;
        this.kindMapper = kindMapper;
        this.requestParams = requestParams;

    }


    /**
     * Opens the stored content for one entry and content id, and the caller owns the returned open
     * handle. An IOException becomes ChunkUploadException with code 8, and an empty result becomes
     * code 9 with the content id in the message; both are tagged IO_ERROR.
     */
    private final PipeHandle fetchLocalContent(EntrySpec entrySpec, ContentId contentId,
            String mimeType) {
        PipeHandle data = null;
        try {
            Optional<PipeHandle> dataOp = null;
            try {
                dataOp = this.contentManagerProvider.get().fetchContentWithRequest(entrySpec,
                        new ContentKey(mimeType),
                        contentId);
            } catch (IOException e) {
                throw new ChunkUploadException("Failed fetching local content", 8,
                        ContentSyncDetailStatus.IO_ERROR, e);
            }
            if (dataOp.isPresent()) {
                data = dataOp.get();
            } else {
                String valueOf = String.valueOf(contentId);
                // 24 is the length of "Local content not found ", so the builder's starting
                // capacity fits the whole message.
                throw new ChunkUploadException(new StringBuilder(24 + String.valueOf(valueOf).length())
                        .append("Local content not found ")
                        .append(valueOf)
                        .toString(), 9, ContentSyncDetailStatus.IO_ERROR);
            }
            return data;
        } catch (Throwable e) {
            // Rethrows whatever was thrown, including the ChunkUploadException built above,
            // unchanged and unwrapped, so this method needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The entry, the request and the entry's MIME type must all be non-null, or
     * NullPointerException is thrown before any lookup.
     */
    @Override
    public final ItemToUpload newEntryBuilder(LegacyEntry legacyEntry, ContentSyncRequest syncRequest)
            throws ChunkUploadException {
        AccountId accountId;
        String mimeType;
        EntrySpec entrySpec;
        AccountMetadataWithDate accountMetadata;
        Kind defaultKind;
        ItemToUpload.ItemToUploadDependencies itemToUploadDependencies;
        ItemToUpload.ItemToUploadBuilder itemToUploadBuilder;
        ItemToUpload itemToUpload;
        if (legacyEntry == null) {
            throw new NullPointerException();
        } else if (syncRequest == null) {
            throw new NullPointerException();
        } else {
            accountId = legacyEntry.getEntryAccountId();
            mimeType = legacyEntry.getMimeType();
            if (mimeType == null) {
                throw new NullPointerException();
            }
            entrySpec = legacyEntry.getEntrySpec();
            accountMetadata = this.kindMapper.getAccountMetadata(accountId);
            // Import targets are the MIME types the account metadata lists for this source MIME
            // type, and only a set of exactly one yields a default kind.
            Set<String> set = accountMetadata.accountMetadata.getImportTargets(mimeType);
            int size = set.size();
            // Example: a single target whose Kind equals the entry's kind gives convert true. A
            // single target with no known Kind maps to UNKNOWN. Zero or two targets leave
            // defaultKind null, and equals(null) is false, so convert is false.
            if (size == 1) {
                String next = Iterators.getOnlyElement(set.iterator());
                defaultKind = Kind.fromMimeType(next);
                if (defaultKind == null) {
                    defaultKind = Kind.UNKNOWN;
                }
            } else {
                defaultKind = null;
            }
            itemToUploadDependencies = this.requestParams;
            itemToUploadBuilder = new ItemToUpload.ItemToUploadBuilder(itemToUploadDependencies.context
                    .getContentResolver(),
                    itemToUploadDependencies.fileUtilities, itemToUploadDependencies.mediaStoreUtilities,
                    itemToUploadDependencies.tempFileStore);
            itemToUploadBuilder.itemToUpload.accountId = accountId;
            itemToUploadBuilder.itemToUpload.documentTitle = legacyEntry.getFileName();
            itemToUploadBuilder.itemToUpload.mimeType = mimeType;
            itemToUploadBuilder.itemToUpload.entrySpec = entrySpec;
            itemToUploadBuilder.itemToUpload.convert = legacyEntry.getKind().equals(defaultKind);
            // The folders that hold the entry; the first is the one it is uploaded into.
            Set<EntrySpec> childEntries = this.entryRepository.getChildEntriesOf
                    (entrySpec);
            // An entry with no parent leaves collectionEntrySpec unset.
            if (childEntries.size() > 0) {
                itemToUploadBuilder.itemToUpload.collectionEntrySpec = childEntries.iterator().next();
            }
            // Content is fetched only after every plain field is set, so a failure before this
            // point leaves nothing open to release.
            PipeHandle pipeHandle = fetchLocalContent(entrySpec, syncRequest.getContentId(), mimeType);
            try {
                itemToUploadBuilder.itemToUpload.pfdDataSource = new ItemToUpload.OpenedContentDataSource
                        (pipeHandle);
                itemToUploadBuilder.itemToUpload.content = pipeHandle.getMetadata();
                itemToUpload = itemToUploadBuilder.build();
            } catch (Throwable e) {
                // the content stays open for the upload and is only released on failure
                if (pipeHandle != null) {
                    pipeHandle.close();
                }
                throw e;
            }
            // The URI and flag are applied after build. syncTask receives the status only when the
            // built item has one.
            String str = syncRequest.uploadUri;
            boolean isStatusFlag = syncRequest.uploadUriFlag;
            itemToUpload.uploadUriStr = str;
            if (itemToUpload.syncTask != null) {
                itemToUpload.syncTask.setStatus(str, isStatusFlag);
            }

            return itemToUpload;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
