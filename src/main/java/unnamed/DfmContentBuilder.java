/*
 * Builds one piece of document content through a file manager and reports each file-creating step
 * to the tracker as an event labelled failed unless it completes. The first constructor makes a
 * builder that opens its file with a fixed mode and an optional handler and close listener. The
 * second keeps an entry store instead, and only such a builder accepts setFile or setBlobKey.
 * Callers set each field once through the setters, then open either a descriptor from
 * getReadDescriptor or an output stream, never both, which obtains the file on first use.
 * getMetadata then finishes the write and returns a DfmContent, or creates a shortcut row when a
 * blob key was set. close releases whatever descriptor, stream and file handle are held.
 */
package unnamed;

import android.os.Handler;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;
import com.google.android.apps.docs.tracker.Tracker;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

final class DfmContentBuilder implements ContentEditor {
    /**
     * Null until setShortcut is called; obtainFile treats null, TRUE and FALSE differently, and
     * passes the value to createFile as its boolean flag when a document is also set.
     */
    private Boolean encrypted;
    /**
     * Set only by the second constructor; createShortcut runs its transaction and builds the
     * content row through it.
     */
    private LegacyEntryStore dfmFactory;
    /**
     * Descriptor cached by getReadDescriptor; while it is set openOutputStream throws, and
     * getMetadata closes it before finishing the write.
     */
    private ParcelFileDescriptor pfd;
    private ContentKindResolver entrySpec;
    private LegacyEntry document;
    private ParcelFileDescriptor.OnCloseListener closeListener;
    /**
     * Optional version data: its etag and md5 checksum go into a newly created file, and its
     * server timestamp into a shortcut row.
     */
    private ContentVersion fileOptions;
    private ContentKey contentType;
    private String shortcutPath;
    private DocumentFileManager fileManager;
    private Handler handler;
    /**
     * Non-null only from the first constructor, where it is the open mode for getReadDescriptor;
     * null marks a store-backed builder, the only kind setFile and setBlobKey accept.
     */
    private Integer mode;
    private Tracker tracker;
    /**
     * File handle set at most once, by obtainFile or setFile; once it is set, obtainFile, setFile
     * and setBlobKey all refuse to run.
     */
    private DocumentFileManager.ContentHandle ownedFile;
    /**
     * Guarded stream cached by openOutputStream, exclusive with pfd.
     */
    private OutputStream outputStream;
    /**
     * One session shared by every tracker event this builder sends.
     */
    private TrackerSession trackerSession = TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);
    private String fileName;

    /**
     * File manager, resolver and tracker are required and checked in that order. Handler and
     * listener must be both present or both absent, so a handler with no listener throws
     * IllegalStateException.
     */
    DfmContentBuilder(DocumentFileManager documentFileManager, ContentKindResolver contentKindResolver, Tracker tracker, int mode, Handler handler, ParcelFileDescriptor.OnCloseListener listener) {
        boolean listenerMissing = false;
        boolean consistent = true;
        if (documentFileManager != null) {
            this.fileManager = documentFileManager;
            if (contentKindResolver != null) {
                this.entrySpec = contentKindResolver;
                if (tracker != null) {
                    this.tracker = tracker;
                    this.mode = Integer.valueOf(mode);
                    this.handler = handler;
                    this.closeListener = listener;
                    this.dfmFactory = null;
                    boolean handlerMissing = handler == null;
                    if (listener == null) {
                        listenerMissing = true;
                    }
                    if (handlerMissing != listenerMissing) {
                        consistent = false;
                    }
                    if (!consistent) {
                        throw new IllegalStateException(String.valueOf("Handler and listener should either be both non-null or both null."));
                    }
                    return;
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    /**
     * Store-backed builder: all four arguments are required, and mode, handler and listener stay
     * null, which is what lets setFile and setBlobKey run.
     */
    DfmContentBuilder(DocumentFileManager documentFileManager, ContentKindResolver contentKindResolver, Tracker tracker, LegacyEntryStore entryStore) {
        if (documentFileManager != null) {
            this.fileManager = documentFileManager;
            if (contentKindResolver != null) {
                this.entrySpec = contentKindResolver;
                if (tracker != null) {
                    this.tracker = tracker;
                    if (entryStore != null) {
                        this.dfmFactory = entryStore;
                        this.mode = null;
                        this.closeListener = null;
                        this.handler = null;
                        return;
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    /**
     * Obtains the file once, choosing a file-manager call from which of contentType, document,
     * fileName and encrypted are set.
     */
    private final DocumentFileManager.ContentHandle obtainFile() {
        try {
            if (!(this.ownedFile == null)) {
                throw new IllegalStateException(String.valueOf("Has already obtained the file"));
            } else if (!(this.shortcutPath == null)) {
                throw new IllegalStateException(String.valueOf("Has already set shortcut path"));
            } else {
                // The event is registered first with the label failed; only the return paths
                // relabel it success, so an exception from the file manager is reported as a
                // failure by the finally block.
                TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
                builder.category = "dfmContentManager";
                builder.action = "cmCreateOwned";
                builder.label = "failed";
                this.tracker.register(builder);
                try {
                    // When contentType, document and encrypted are all set, a new file is created
                    // for the document, handled after this chain.
                    if (this.contentType == null || this.document == null || this.encrypted == null) {
                        // Otherwise, contentType and fileName with no document and encrypted TRUE
                        // go to openFileByName.
                        if (this.contentType == null || this.fileName == null || this.document != null || !Boolean.TRUE.equals(this.encrypted)) {
                            // The same fields with encrypted still null go to getFileByName; with
                            // encrypted FALSE this test fails too, so that combination ends in the
                            // exception below.
                            if (this.contentType == null || this.fileName == null || this.document != null || this.encrypted != null) {
                                // A document alone, with no contentType and no fileName, fetches
                                // the document's existing file, whatever encrypted holds.
                                if (this.contentType == null && this.fileName == null && this.document != null) {
                                    this.ownedFile = this.fileManager.getFile(this.document);
                                    builder.label = "success";
                                    return this.ownedFile;
                                }
                                // Any other mix, such as a contentType with neither document nor
                                // fileName, is a caller error.
                                this.tracker.unregister(builder);
                                // An unregistered event is not tracked again.
                                builder = null;
                                throw new IllegalStateException("Inconsistent/insufficient fields provided");
                            }
                            this.ownedFile = this.fileManager.getFileByName(this.contentType.key, this.fileName);
                            builder.label = "success";
                            return this.ownedFile;
                        }
                        this.ownedFile = this.fileManager.openFileByName(this.contentType.key, this.fileName);
                        builder.label = "success";
                        return this.ownedFile;
                    }
                    // etag stays null when no version is set or the version has no etag; the
                    // Optional round trip yields the same value.
                    String etag = null;
                    if (this.fileOptions != null) {
                        String optionsEtag = this.fileOptions.etag;
                        Optional maybeEtag;
                        if (optionsEtag == null) {
                            maybeEtag = Absent.INSTANCE;
                        } else {
                            maybeEtag = new PresentOptional<>(optionsEtag);
                        }
                        etag = (String) maybeEtag.orNull();
                    }
                    // The content kind is resolved from the key and the document; fileName is not
                    // required on this path and may be null when passed to createFile.
                    ContentKind contentKindFor = this.entrySpec.contentKindFor(this.contentType.key, this.document);
                    this.ownedFile = this.fileManager.createFile(this.document, this.contentType.key, etag, contentKindFor, this.fileName, this.encrypted.booleanValue());
                    if (this.fileOptions != null) {
                        // The row keeps the version's checksum with its etag (the content store's
                        // migration carries the version over).
                        DocumentContent row = this.ownedFile.getSpec();
                        row.md5Checksum = this.fileOptions.md5Checksum;
                        row.save();
                    }
                    builder.label = "success";
                    return this.ownedFile;
                } catch (EncryptionException e) {
                    String valueOf = String.valueOf(e.getMessage());
                    throw new IOException(valueOf.length() != 0 ? "Encryption failure: ".concat(valueOf) : new String("Encryption failure: "), e);
                } finally {
                    // builder is null only after the inconsistent-fields branch unregistered it.
                    if (builder != null) {
                        this.tracker.trackEventFor(builder, this.trackerSession, builder.build());
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked IOException above, leaves unchanged even
            // though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the shortcut path as a new content row for the document instead of writing a file.
     * It is reached only from getMetadata after setBlobKey, and setBlobKey needs a store-backed
     * builder, so dfmFactory is set here.
     */
    private final ContentRecord createShortcut() {
        if (!(this.ownedFile == null)) {
            throw new IllegalStateException(String.valueOf("file must not be accessed/specified"));
        } else if (!(this.document != null)) {
            throw new IllegalStateException(String.valueOf("document must be set"));
        } else if (!(this.contentType != null)) {
            throw new IllegalStateException(String.valueOf("contentType must be set"));
        } else {
            // The row takes the file's modification time as read from disk at this point.
            File file = new File(this.shortcutPath);
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.category = "dfmContentManager";
            builder.action = "cmCreateShortcut";
            builder.label = "failed";
            // endTransaction in the finally block runs on every path, while
            // setTransactionSuccessful is reached only after the row is saved and the document
            // updated.
            this.dfmFactory.beginTransaction();
            try {
                DocumentContent.Builder contentBuilder = this.dfmFactory.newContentBuilder(this.contentType.key);
                contentBuilder.file = file;
                contentBuilder.lastModified = file.lastModified();
                // The server date is copied only when the version carries a timestamp; otherwise
                // serverModifiedDate stays unset.
                if (this.fileOptions != null) {
                    Long timestamp = this.fileOptions.serverLastModifiedTimestamp;
                    Optional maybeTimestamp;
                    if (timestamp == null) {
                        maybeTimestamp = Absent.INSTANCE;
                    } else {
                        maybeTimestamp = new PresentOptional<>(timestamp);
                    }
                    if (maybeTimestamp.isPresent()) {
                        Long presentTimestamp = this.fileOptions.serverLastModifiedTimestamp;
                        Optional maybePresent;
                        if (presentTimestamp == null) {
                            maybePresent = Absent.INSTANCE;
                        } else {
                            maybePresent = new PresentOptional<>(presentTimestamp);
                        }
                        contentBuilder.serverModifiedDate = new Date(((Long) maybePresent.get()).longValue());
                    }
                }
                // A builder with no content type aborts here with NullPointerException before
                // anything is saved.
                if (contentBuilder.contentType != null) {
                    DocumentContent content = contentBuilder.build();
                    content.save();
                    // The document must be a ReadonlyDocumentEntry; its copy gets contentId set to
                    // the new row id, and the rebuilt entry replaces this.document.
                    DocumentEditor editor = (DocumentEditor) ((ReadonlyDocumentEntry) this.document).copyEditor();
                    long rowId = content.sqlId;
                    if (ContentKind.DEFAULT == ContentKind.DEFAULT) {
                        editor.contentId = rowId;
                    } else {
                        editor.pdfContentId = rowId;
                    }
                    this.document = (ReadonlyDocumentEntry) editor.createEditor();
                    // A shortcut reports length 0 because no bytes are written through this
                    // builder.
                    DfmContent dfmContent = new DfmContent(0L, content);
                    this.dfmFactory.setTransactionSuccessful();
                    builder.label = "success";
                    return dfmContent;
                }
                throw new NullPointerException();
            } finally {
                this.dfmFactory.endTransaction();
                // The event is tracked after the transaction ends, labelled success only if the
                // row was created.
                this.tracker.trackEventFor(builder, this.trackerSession, builder.build());
            }
        }
    }

    @Override
    public final ParcelFileDescriptor getReadDescriptor() {
        try {
            if (this.outputStream == null) {
                boolean hasListener = false;
                if (this.pfd != null) {
                    return this.pfd;
                }
                if (this.closeListener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    this.pfd = ParcelFileDescriptor.open(obtainFile().getFileOnDisk(), this.mode.intValue(), this.handler, this.closeListener);
                    return this.pfd;
                }
                this.pfd = ParcelFileDescriptor.open(obtainFile().getFileOnDisk(), this.mode.intValue());
                return this.pfd;
            }
            throw new IllegalStateException(String.valueOf("not valid after output stream is accessed"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ContentEditor setKey(ContentKey contentKey) {
        if (!(this.contentType == null)) {
            throw new IllegalStateException(String.valueOf("Already set"));
        } else if (contentKey != null) {
            this.contentType = contentKey;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final ContentEditor setVersion(ContentVersion contentVersion) {
        if (!(this.fileOptions == null)) {
            throw new IllegalStateException(String.valueOf("Already set"));
        } else if (contentVersion != null) {
            this.fileOptions = contentVersion;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final ContentEditor setContentSpec(LegacyEntry entry) {
        if (!(this.document == null)) {
            throw new IllegalStateException(String.valueOf("Already set"));
        } else if (entry != null) {
            this.document = entry;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final ContentEditor setFile(File file) {
        if (!(this.ownedFile == null)) {
            throw new IllegalStateException(String.valueOf("File already accessed or notOwnedPath already set"));
        } else if (!(this.contentType != null)) {
            throw new IllegalStateException(String.valueOf("contentType must be set before notOwnedPath"));
        } else if (!(this.mode == null)) {
            throw new IllegalStateException(String.valueOf("This builder should be used only for owned content"));
        } else {
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.category = "dfmContentManager";
            builder.action = "cmCreateNotOwned";
            builder.label = "failed";
            try {
                DocumentFileManager documentFileManager = this.fileManager;
                String str = this.contentType.key;
                if (file != null) {
                    this.ownedFile = documentFileManager.openFile(str, file);
                    builder.label = "success";
                    return this;
                }
                throw new NullPointerException();
            } finally {
                this.tracker.trackEventFor(builder, this.trackerSession, builder.build());
            }
        }
    }

    @Override
    public final ContentEditor setNotOwnedPath(String str) {
        if (!(this.fileName == null)) {
            throw new IllegalStateException(String.valueOf("Already set"));
        } else if (str != null) {
            this.fileName = str;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final ContentEditor setShortcut(boolean value) {
        if (!(this.encrypted == null)) {
            throw new IllegalStateException(String.valueOf("Already set"));
        }
        this.encrypted = Boolean.valueOf(value);
        return this;
    }

    @Override
    public final ContentEditor setBlobKey(String str) {
        if (!(this.ownedFile == null)) {
            throw new IllegalStateException(String.valueOf("File already accessed or notOwnedPath already set"));
        } else if (!(this.shortcutPath == null)) {
            throw new IllegalStateException(String.valueOf("Already set"));
        } else if (!(this.mode == null)) {
            throw new IllegalStateException(String.valueOf("This builder should be used only for owned content"));
        } else if (str != null) {
            this.shortcutPath = str;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final OutputStream openOutputStream() throws IOException {
        boolean hasListener = false;
        if (this.pfd == null) {
            if (this.outputStream != null) {
                return this.outputStream;
            }
            if (this.closeListener != null) {
                hasListener = true;
            }
            if (!hasListener) {
                try {
                    this.outputStream = new GuardedOutputStream(obtainFile().openOutputStream());
                    return this.outputStream;
                } catch (EncryptionException e) {
                    String valueOf = String.valueOf(e.getMessage());
                    throw new IOException(valueOf.length() != 0 ? "Encryption failure: ".concat(valueOf) : new String("Encryption failure: "), e);
                }
            } else {
                throw new UnsupportedOperationException("outputStream does not support listener");
            }
        } else {
            throw new IllegalStateException(String.valueOf("not valid after pfd is accessed"));
        }
    }

    @Override
    public final ParcelFileDescriptor getWriteDescriptor() {
        try {
            if (!(this.ownedFile != null)) {
                throw new IllegalStateException(String.valueOf("File must be obtained first"));
            }
            return ParcelFileDescriptor.open(this.ownedFile.getFileOnDisk(), 268435456);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        if (this.pfd != null) {
            try {
                this.pfd.close();
            } catch (IOException e) {
            }
        }
        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException e2) {
            }
        }
        if (this.ownedFile != null) {
            try {
                this.ownedFile.close();
            } catch (IOException e3) {
            }
        }
    }

    @Override
    public final ContentRecord getMetadata() {
        try {
            if (this.shortcutPath != null) {
                return createShortcut();
            }
            if (!(this.ownedFile != null)) {
                throw new IllegalStateException(String.valueOf("file must have been accessed/specified"));
            }
            if (this.pfd != null) {
                this.pfd.close();
                this.ownedFile.finishWrite();
            } else if (this.outputStream != null) {
                this.outputStream.close();
                this.ownedFile.finishWrite();
            }
            return new DfmContent(this.ownedFile.getLength(), this.ownedFile.getSpec());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.format("DfmContentBuilder@%x[%s]", Integer.valueOf(hashCode()), this.ownedFile);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is not checked at run time, so any throwable passes through as
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(...), and
        // the method never returns.
        throw (T) thrown;
    }
}
