/*
 * Turns a fetched document file into a reference-counted Uri, picking the packager by the entry's
 * kind: documents use the file Uri provider, spreadsheets the other packager, and any other kind
 * fails. The source file reference comes from the retrying fetcher given to the superclass. Each
 * compute call closes the incoming reference after taking its own for the result. The result's
 * releaser revokes the packager's access and then closes that reference.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

import java.io.File;

import javax.inject.Inject;

public final class KindAwareThumbnailLoader extends TransformingFetcher {
    private EntryRepository<EntrySpec> entrySpecs;
    private FileUriProvider documentLoader;
    private TrixOfflinePackager spreadsheetLoader;

    /**
     * Thrown for any kind other than document or spreadsheet. The builder is presized to the
     * kind's text plus the 26 characters of the fixed prefix.
     */
    static final class UnexpectedKindException extends Exception {
        public UnexpectedKindException(Kind kind) {
            super(new StringBuilder(String.valueOf(kind).length() + 26).append("Unexpected document kind: ").append(String.valueOf(kind)).toString());
        }
    }

    @Inject
    KindAwareThumbnailLoader(EntryRepository<EntrySpec> entrySpecs, FileUriProvider documentLoader, TrixOfflinePackager spreadsheetLoader, RetryingThumbnailFetcher thumbnailFetcher) {
        super(new DirectFetcher(), thumbnailFetcher);
        this.entrySpecs = entrySpecs;
        this.documentLoader = documentLoader;
        this.spreadsheetLoader = spreadsheetLoader;
    }

    /**
     * The incoming file reference is closed in finally on every path, including TransformException
     * and UnexpectedKindException. loadWith takes its own reference before that close happens.
     */
    private final ReferenceCounted<Uri> loadThumbnail(ThumbnailFetchSpec fetchKey, ReferenceCounted<File> file) throws TransformException, UnexpectedKindException {
        ReferenceCounted<Uri> loadWith;
        try {
            LegacyEntry entry = (LegacyEntry) this.entrySpecs.getEntry(fetchKey.entrySpec);
            // A missing entry fails with TransformException, and the file is still closed.
            if (entry == null) {
                throw new TransformException("No entry for the thumbnail spec");
            }
            Kind kind = entry.getKind();
            if (Kind.DOCUMENT.equals(kind)) {
                loadWith = loadWith(file, entry, this.documentLoader);
            } else if (!Kind.SPREADSHEET.equals(kind)) {
                throw new UnexpectedKindException(kind);
            } else {
                loadWith = loadWith(file, entry, this.spreadsheetLoader);
            }
            return loadWith;
        } finally {
            file.close();
        }
    }

    /**
     * Wraps the packager's Uri for the file in a reference whose releaser owns a separate
     * reference to the source file.
     */
    private static ReferenceCounted<Uri> loadWith(ReferenceCounted<File> sourceFile, LegacyEntry entry, OfflinePackager loader) {
        // This reference is handed to CloseAfterUriListener, which closes it when the Uri is
        // released.
        ReferenceCounted<File> thumbnailFile = new ReferenceCounted<>(sourceFile);
        boolean ok = false;
        try {
            // An emptied share or a closed reference yields no file.
            ReferenceCounted.SharedState shared = sourceFile.sharedState;
            Object sharedValue;
            if (shared.refCount.get() == 0L) {
                sharedValue = null;
            } else {
                sharedValue = shared.value;
            }
            Object managed = null;
            if (!sourceFile.closed.get()) {
                managed = sharedValue;
            }
            // If the source reference was closed or emptied, the packager receives null as the
            // file.
            ReferenceCounted<Uri> result = new ReferenceCounted<>(loader.packageForOffline((File) managed, entry), new CloseAfterUriListener(loader, thumbnailFile));
            ok = true;
            return result;
        } finally {
            // If packaging throws, ok stays false and the extra file reference is closed here,
            // since no releaser will ever own it.
            if (!ok) {
                thumbnailFile.close();
            }
        }
    }

    @Override
    public final Object compute(Object key, Object source) throws TransformException, UnexpectedKindException {
        return loadThumbnail((ThumbnailFetchSpec) key, (ReferenceCounted) source);
    }

    @Override
    public final void onResult(Object value) {
        ((ReferenceCounted) value).close();
    }

    @Override
    public final void onSourceReady(Object value) {
        ((ReferenceCounted) value).close();
    }
}
