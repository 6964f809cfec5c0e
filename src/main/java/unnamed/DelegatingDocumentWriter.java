/*
 * Defers the choice between two ContentEditor implementations until a call needs one, buffering
 * setter values until then and replaying them onto the chosen editor. The choice is made in
 * resolveDelegate, which may first pass the document through an optional migrator and hold a usage
 * handle that close() releases. Reading, opening a stream, or setting a file or blob key forces
 * the choice; getWriteDescriptor and getMetadata require that it was already made.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.contentstore.ShinyMigrator;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Chooses between the local and the SCoM writer once it is first needed and forwards all calls
 * to it.
 */
public final class DelegatingDocumentWriter implements ContentEditor {

    // Settings made before the delegate is chosen are kept here and handed to the delegate
    // once it exists.
    private final StorageConfig config;
    private final Supplier<ContentEditor> localFactory;
    private final Supplier<ContentEditor> scomFactory;
    private final Optional<ShinyMigrator> migrationServiceClientProvider;

    /**
     * Buffered values, each settable once before the delegate exists; null means not set.
     */
    private ContentKey entrySpec;
    private Boolean isShortcut;
    private ContentVersion documentMetadata;
    private LegacyEntry document;
    private String filePath;
    private ContentEditor delegate;
    /**
     * Held from acquireUsage until close(); stays null when no migrator ran.
     */
    private ShinyMigrator.UsageHandle usageHandle;
    /**
     * Recorded so getMetadata can compare it with the document's state at commit time.
     */
    private boolean delegateToSCoM;

    DelegatingDocumentWriter(StorageConfig config,
        Supplier<ContentEditor> localDocumentWriterFactory,
        Supplier<ContentEditor> scomDocumentWriterFactory,
        Optional<ShinyMigrator> migrationServiceClientProvider) {
        this.config = Objects.requireNonNull(config);
        this.localFactory = localDocumentWriterFactory;
        this.scomFactory = scomDocumentWriterFactory;
        this.migrationServiceClientProvider = Objects.requireNonNull(migrationServiceClientProvider);
    }

    /**
     * Creates the delegate on the first call and returns that same delegate afterwards.
     */
    private ContentEditor resolveDelegate() {
        if (delegate == null) {
            // With a migrator present, the document is passed through it before deciding.
            if (document != null && migrationServiceClientProvider.isPresent()) {
                // Runs only when a document was set before the choice.
                usageHandle = migrationServiceClientProvider.get().acquireUsage(document);

                // Migration may change the document meta object, fetch again
                document = usageHandle.entry;
            }
            // Without a document the choice rests on config.gcEnabled alone; with one, gcEnabled
            // and document.isSyncing() must both be true. For example, gcEnabled true with a
            // non-syncing document selects the local writer.
            delegateToSCoM = document == null
                ? config.gcEnabled
                : config.gcEnabled && document.isSyncing();
            delegate = delegateToSCoM ? scomFactory.get() : localFactory.get();

            // Buffered values are replayed in a fixed order (path, key, version, document,
            // shortcut), and only non-null ones are passed, so unset values are never forwarded as
            // null.
            if (filePath != null) {
                delegate.setNotOwnedPath(filePath);
            }
            if (entrySpec  != null) {
                delegate.setKey(entrySpec);
            }
            if (documentMetadata  != null) {
                delegate.setVersion(documentMetadata);
            }
            if (document  != null) {
                delegate.setContentSpec(document);
            }
            if (isShortcut  != null) {
                delegate.setShortcut(isShortcut);
            }
        }
        return delegate;
    }

    /**
     * Unlike resolveDelegate, this never makes the choice; it throws if no earlier call made it.
     */
    private ContentEditor requireDelegate() {
        if (delegate == null) {
            throw new IllegalStateException("Delegate not decided yet");
        }
        return delegate;
    }

    @Override
    public ParcelFileDescriptor getReadDescriptor() throws IOException {
        return resolveDelegate().getReadDescriptor();
    }

    @Override
    public ContentEditor setKey(ContentKey spec) {
        // Before the choice a second call throws; after it, every call goes straight to the
        // delegate without the once-only check.
        if (delegate != null) {
            requireDelegate().setKey(spec);
        } else {
            if (entrySpec != null) {
                throw new IllegalStateException("Already set");
            }
            entrySpec = Objects.requireNonNull(spec);
        }
        return this;
    }

    @Override
    public ContentEditor setVersion(ContentVersion metadata) {
        if (delegate != null) {
            requireDelegate().setVersion(metadata);
        } else {
            if (documentMetadata != null) {
                throw new IllegalStateException("Already set");
            }
            documentMetadata = Objects.requireNonNull(metadata);
        }
        return this;
    }

    @Override
    public ContentEditor setContentSpec(LegacyEntry entry) {
        if (delegate != null) {
            requireDelegate().setContentSpec(entry);
            // Also kept locally so getMetadata checks the latest document.
            document = entry;
        } else {
            if (document != null) {
                throw new IllegalStateException("Already set");
            }
            document = Objects.requireNonNull(entry);
        }
        return this;
    }

    @Override
    public ContentEditor setFile(File file) {
        // setFile must be the call that makes the choice; if another call already made it, this
        // one fails.
        if (delegate != null) {
            throw new IllegalStateException(
                "Did not expect a delegate, perhaps setNotOwnedFilePath() or setShortcutPath() was already called?");
        }
        resolveDelegate().setFile(Objects.requireNonNull(file));
        return this;
    }

    @Override
    public ContentEditor setNotOwnedPath(String filePath) {
        if (delegate != null) {
            requireDelegate().setNotOwnedPath(filePath);
        } else {
            if (this.filePath != null) {
                throw new IllegalStateException("Already set");
            }
            this.filePath = Objects.requireNonNull(filePath);
        }
        return this;
    }

    @Override
    public ContentEditor setShortcut(boolean isShortcut) {
        if (delegate != null) {
            requireDelegate().setShortcut(isShortcut);
        } else {
            if (this.isShortcut != null) {
                throw new IllegalStateException("Already set");
            }
            this.isShortcut = isShortcut;
        }
        return this;
    }

    @Override
    public ContentEditor setBlobKey(String shortcutPath) {
        if (delegate != null) {
            throw new IllegalStateException(
                "Did not expect a delegate, perhaps setNotOwnedFilePath() or setShortcutPath() was already called?");
        }
        // The document must come first because it feeds both the migrator and the SCoM decision.
        if (document == null) {
            throw new IllegalStateException("Expected a document before the shortcut");
        }
        resolveDelegate().setBlobKey(Objects.requireNonNull(shortcutPath));
        return this;
    }

    @Override
    public OutputStream openOutputStream() throws IOException, EncryptionException {
        return resolveDelegate().openOutputStream();
    }

    @Override
    public ParcelFileDescriptor getWriteDescriptor() throws IOException {
        // Writing through a descriptor needs an earlier call to have made the choice.
        return requireDelegate().getWriteDescriptor();
    }

    @Override
    public void close() {
        // Closes the delegate if one was made, then releases the migration usage; an IOException
        // from the handle is dropped so close() never throws it.
        if (delegate != null) {
            requireDelegate().close();
        }
        if (usageHandle != null) {
            try {
                usageHandle.close();
            } catch (IOException ignore) {
            }
        }
    }

    @Override
    public ContentRecord getMetadata() throws IOException, EntryException {
        if (delegate == null) {
            throw new IllegalStateException("Expected a delegate on commit");
        }
        if (document == null) {
            throw new IllegalStateException("Document never set");
        }
        // Recomputed from the current document, which can differ from the one used at choice time
        // if setContentSpec replaced it afterwards.
        boolean documentUsesSCoM = config.gcEnabled && document.isSyncing();
        if (delegateToSCoM != documentUsesSCoM) {
            throw new IllegalStateException(Preconditions.format(
                "Wrong delegation detected, delegateToSCoM:%s, documentUsesSCoM:%s",
                new Object[] {delegateToSCoM, document.isSyncing()}));
        }

        return requireDelegate().getMetadata();
    }
}
