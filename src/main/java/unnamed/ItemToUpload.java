/*
 * Describes one item to upload: its sync task, entry, title, account, target collection and MIME
 * type, plus a data source that is either a parcel-file source or a generic source.
 * ItemToUploadBuilder assigns the source and, for the generic source, opens its stream.
 * prepare(ContentManager) then turns the source into a ContentEditor held in contentBuilder,
 * either by pointing the editor at a readable file or by copying the bytes. close releases the
 * editor, the open stream and the parcel source. The expected order of calls is build, then
 * prepare, then close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.utils.MediaStoreUtilities;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ItemToUpload<EntrySpecT extends EntrySpec> implements Closeable {
    public ScheduledSyncTask syncTask;
    public EntrySpec entrySpec;
    public String documentTitle;
    public AccountId accountId;
    public boolean convert;
    public int orientation;
    /**
     * Editor produced by prepare; this item owns it, and close() closes it.
     */
    public ContentEditor contentBuilder;
    public ContentRecord content;
    /**
     * Generic source, set for example by setText; getSize and prepare use it only when
     * pfdDataSource is null.
     */
    public ItemToUploadDataSource<File> fileDataSource;
    public String mimeType;
    /**
     * When set, prepare copies a readable source file instead of handing the file itself to the
     * content editor.
     */
    public boolean forceFileCopy;
    public String uploadUriStr;
    public EntrySpecT collectionEntrySpec;
    /**
     * Descriptor-backed source; it takes precedence over fileDataSource in getSize and prepare.
     */
    public ParcelFileDataSource pfdDataSource;
    /**
     * Stream that the builder's build opens from fileDataSource; prepare reads from it when the
     * source is not a readable file, and close closes and clears it.
     */
    public InputStream inputStream;
    private FileUtils fileUtilities;
    private MediaStoreUtilities mediaStoreUtilities;
    private TempFileStore tempFileStore;

    /**
     * All three helpers are required; if any is null, NullPointerException is thrown before the
     * item is set up.
     */
    ItemToUpload(FileUtils fileUtils, MediaStoreUtilities mediaStoreUtilities, TempFileStore tempFileStore) {
        if (fileUtils == null) {
            throw new NullPointerException();
        }
        this.fileUtilities = fileUtils;
        if (mediaStoreUtilities == null) {
            throw new NullPointerException();
        }
        this.mediaStoreUtilities = mediaStoreUtilities;
        if (tempFileStore == null) {
            throw new NullPointerException();
        }
        this.tempFileStore = tempFileStore;
        this.orientation = 0;
    }

    /**
     * Copies the stream into a new content entry keyed by keyMimeType with the not-owned path notOwnedPath; the
     * input stream is closed on every path, and on failure the output and editor are closed too
     * before rethrowing.
     */
    private static ContentEditor copyToContent(InputStream inputStream, String keyMimeType, String notOwnedPath, ContentManager contentManager) throws IOException {
        if (inputStream == null) {
            throw new NullPointerException();
        }
        ContentEditor contentBuilder = null;
        OutputStream outputStream = null;
        try {
            // Any step here can throw, so contentBuilder and outputStream start as null and the
            // failure path closes only the ones that were reached.
            contentBuilder = contentManager.getTaskList(536870912).setNotOwnedPath(notOwnedPath).setKey(new ContentKey(keyMimeType));
            outputStream = contentBuilder.openOutputStream();
            FileUtils.copyStream(inputStream, outputStream, true);
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            if (contentBuilder != null) {
                contentBuilder.close();
            }
            // The throw keyword only satisfies flow analysis; sneakyThrow itself rethrows th
            // unchanged, so an IOException, a runtime exception or an error each surfaces as it
            // was.
            throw sneakyThrow(th);
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
            }
        }
        // On success the output stream is closed, but the editor is returned open. The caller owns
        // it, and ItemToUpload keeps it in contentBuilder so that close() releases it.
        return contentBuilder;
    }

    /**
     * Size of the active source, preferring pfdDataSource; throws IllegalStateException when
     * neither source is set.
     */
    public final long getSize() {
        boolean hasSource;
        if (pfdDataSource == null && fileDataSource == null) {
            hasSource = false;
        } else {
            hasSource = true;
        }
        if (!hasSource) {
            throw new IllegalStateException();
        }
        // If both sources are set, the parcel source wins. If only the generic source is set, its
        // size is returned, and for a UriDataSource that can be -1.
        if (pfdDataSource == null) {
            return fileDataSource.getSize();
        }
        return pfdDataSource.getSize();
    }

    /**
     * Fills contentBuilder from the active source. The parcel source is always copied. The generic
     * source is used only if build already opened inputStream; otherwise IOException("Data source
     * is not open") is thrown.
     */
    public final void prepare(ContentManager contentManager) throws IOException {
        InputStream openStream;
        if (pfdDataSource != null) {
            openStream = pfdDataSource.openStream();
        } else if (this.inputStream != null) {
            File source = fileDataSource.getSource();
            // A null source, such as text from setText or a non-file URI, or an unreadable file,
            // falls through to copying inputStream.
            if (source != null && source.canRead()) {
                if (!this.forceFileCopy) {
                    // Zero-copy path: the editor references the file directly and nothing is read
                    // from inputStream, which stays open until close().
                    this.contentBuilder = contentManager.getPendingTasks().setKey(new ContentKey(this.mimeType)).setFile(source);
                    return;
                } else {
                    // With forceFileCopy set, the file is read through a fresh stream instead of
                    // the already open inputStream.
                    openStream = new FileInputStream(source);
                }
            } else {
                openStream = this.inputStream;
            }
        } else {
            throw new IOException("Data source is not open");
        }
        try {
            // documentTitle is passed as the not-owned path; copyToContent closes openStream
            // whichever branch produced it.
            this.contentBuilder = copyToContent(openStream, this.mimeType, this.documentTitle, contentManager);
        } finally {
            // For the parcel source, the stream is closed once more here, however the copy ended.
            if (pfdDataSource != null) {
                openStream.close();
            }
        }
    }

    /**
     * Releases the editor first, then the input stream, then the parcel source. IOExceptions from
     * closing are ignored, so the later resources are still released.
     */
    @Override
    public final void close() {
        if (this.contentBuilder != null) {
            ContentEditor contentEditor = this.contentBuilder;
            contentEditor.close();
        }
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e2) {
            }
        }
        if (this.pfdDataSource != null) {
            try {
                Closeable parcelFileDataSource = this.pfdDataSource;
                parcelFileDataSource.close();
            } catch (IOException e3) {
            }
        }
        // With inputStream cleared, a later prepare on the generic source fails with "Data source
        // is not open".
        this.inputStream = null;
    }

    @Override
    public final String toString() {
        // Each field is appended as a name/value entry to the builder's linked list.
        MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
        MoreObjects.ToStringHelper.ValueHolder entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.fileDataSource;
        entry.name = "dataSource";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.syncTask;
        entry.name = "syncTask";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.entrySpec;
        entry.name = "entrySpec";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.documentTitle;
        entry.name = "documentTitle";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.pfdDataSource;
        entry.name = "pfdDataSource";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.accountId;
        entry.name = "accountId";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = String.valueOf(this.convert);
        entry.name = "convert";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = String.valueOf(this.orientation);
        entry.name = "orientation";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.fileUtilities;
        entry.name = "fileUtilities";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.mediaStoreUtilities;
        entry.name = "mediaStoreUtilities";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.tempFileStore;
        entry.name = "tempFileStore";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        // The canceled entry is always reported as false.
        entry.value = "false";
        entry.name = "canceled";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.inputStream;
        entry.name = "inputStream";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.mimeType;
        entry.name = "mimeType";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = String.valueOf(this.forceFileCopy);
        entry.name = "forceFileCopy";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.uploadUriStr;
        entry.name = "uploadUriStr";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.collectionEntrySpec;
        entry.name = "collectionEntrySpec";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.contentBuilder;
        entry.name = "contentBuilder";
        entry = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = entry;
        builder.holderTail = entry;
        entry.value = this.content;
        entry.name = "content";
        return builder.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause;
        // the unchecked cast does nothing at run time, and the original throwable propagates as it
        // is.
        throw (T) thrown;
    }

    /**
     * Source over a ParcelFileDescriptor, with a size supplied by whoever creates it. close()
     * nulls the descriptor, after which getSource, openStream and getSize throw
     * IllegalStateException; a second close() does nothing.
     */
    public static class ParcelFileDataSource implements ItemToUploadDataSource, Closeable {
        private ParcelFileDescriptor pfd;
        private long size;

        protected ParcelFileDataSource(ParcelFileDescriptor parcelFileDescriptor, long j) {
            this.pfd = parcelFileDescriptor;
            this.size = j;
        }

        @Override
        public final Object getSource() {
            if (pfd != null) {
                return pfd;
            }
            throw new IllegalStateException(String.valueOf("Cannot get source after close()"));
        }

        @Override
        public final InputStream openStream() {
            if (pfd != null) {
                return new ParcelFileInputStream(pfd);
            }
            throw new IllegalStateException(String.valueOf("Cannot get input stream after close()"));
        }

        @Override
        public final long getSize() {
            if (pfd != null) {
                return this.size;
            }
            throw new IllegalStateException(String.valueOf("Cannot get item size after close()"));
        }

        @Override
        public void close() {
            if (pfd != null) {
                try {
                    // A close failure is ignored and the descriptor is dropped anyway, so the
                    // source still counts as closed.
                    pfd.close();
                } catch (IOException e) {
                }
                pfd = null;
            }
        }
    }

    /**
     * Parcel source over a PipeHandle: the handle's write descriptor becomes the data descriptor,
     * and its metadata serial is stored as the size. close() closes the descriptor through the
     * parent, then closes the handle.
     */
    public static final class OpenedContentDataSource extends ParcelFileDataSource {
        private PipeHandle client;

        public OpenedContentDataSource(PipeHandle pipeHandle) {
            super(pipeHandle.getWriteFd(), pipeHandle.getMetadata().getSerial());
            if (pipeHandle == null) {
                throw new NullPointerException();
            }
            this.client = pipeHandle;
        }

        @Override
        public final void close() {
            super.close();
            this.client.close();
        }

        @Override
        public final String toString() {
            String valueOf = String.valueOf(this.client);
            return new StringBuilder(String.valueOf("OpenedContentDataSource: ").length() + String.valueOf(valueOf).length()).append("OpenedContentDataSource: ").append(valueOf).toString();
        }
    }

    /**
     * Assembles an ItemToUpload: setText installs a string source, and build checks that a source
     * exists and opens the generic source's stream.
     */
    public static final class ItemToUploadBuilder {
        public final ItemToUpload itemToUpload;
        public ContentResolver contentResolver;
        public MediaStoreUtilities mediaStoreUtilities;

        public ItemToUploadBuilder(ContentResolver contentResolver, FileUtils fileUtils, MediaStoreUtilities mediaStoreUtilities, TempFileStore tempFileStore) {
            this.itemToUpload = new ItemToUpload(fileUtils, mediaStoreUtilities, tempFileStore);
            this.contentResolver = contentResolver;
            this.mediaStoreUtilities = mediaStoreUtilities;
        }

        public final ItemToUploadBuilder setText(String str) {
            boolean z;
            boolean z2 = true;
            // setText works only on an item with no source yet; a second call, or a call after a
            // parcel source was set, throws IllegalStateException.
            if (this.itemToUpload.pfdDataSource == null) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                if (this.itemToUpload.fileDataSource != null) {
                    z2 = false;
                }
                if (z2) {
                    // Text always uploads as plain text, replacing any earlier mimeType.
                    this.itemToUpload.fileDataSource = new ByteArrayDataSource(str);
                    this.itemToUpload.mimeType = "text/plain";
                    return this;
                }
                throw new IllegalStateException();
            }
            throw new IllegalStateException();
        }

        public final ItemToUpload build() {
            boolean hasSource;
            if (this.itemToUpload.pfdDataSource == null && this.itemToUpload.fileDataSource == null) {
                hasSource = false;
            } else {
                hasSource = true;
            }
            if (!hasSource) {
                throw new IllegalStateException();
            }
            if (this.itemToUpload.pfdDataSource == null) {
                if (this.itemToUpload.fileDataSource != null) {
                    try {
                        // openStream may throw ChunkUploadException without declaring it.
                        if (false) {
                            throw (ChunkUploadException) null;
                        }
                        this.itemToUpload.inputStream = this.itemToUpload.fileDataSource.openStream();
                    } catch (ChunkUploadException e) {
                        Object[] objArr = new Object[1];
                        objArr[0] = e;
                    }
                } else {
                    throw new IllegalStateException();
                }
            }
            return this.itemToUpload;
        }
    }

    /**
     * Holder for the four collaborators, filled by dependency injection.
     */
    public static final class ItemToUploadDependencies {
        public final Context context;
        public final FileUtils fileUtilities;
        public final MediaStoreUtilities mediaStoreUtilities;
        public final TempFileStore tempFileStore;

        @javax.inject.Inject
        public ItemToUploadDependencies(Context context2, FileUtils fileUtils, MediaStoreUtilities mediaStoreUtilities2, TempFileStore tempFileStore2) {
            this.context = context2;
            this.fileUtilities = fileUtils;
            this.mediaStoreUtilities = mediaStoreUtilities2;
            this.tempFileStore = tempFileStore2;
        }
    }

    /**
     * getSource exposes the underlying object, which is a File, a descriptor or null in the
     * sources shown. openStream returns a new stream. getSize reports the byte count, or -1 where
     * a source cannot tell.
     */
    interface ItemToUploadDataSource<T> {
        T getSource();

        InputStream openStream();

        long getSize();
    }
}
