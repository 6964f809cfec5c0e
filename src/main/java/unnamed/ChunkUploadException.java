/*
 * Content-sync exception raised by chunked uploads, which can be tied to the item being uploaded.
 * Every constructor funnels into the five-argument one, whose byte marker only tells the overloads
 * apart. applyTo adds the item's entry-spec impression to the envelope after the base class has
 * applied its own data.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

public final class ChunkUploadException extends ContentSyncException {
    public boolean cancelled = false;
    public ItemToUpload itemToUpload;

    public ChunkUploadException(String str, int i, ContentSyncDetailStatus contentSyncDetailStatus) {
        this(str, i, contentSyncDetailStatus, null);
    }

    public ChunkUploadException(String str, int i, ContentSyncDetailStatus contentSyncDetailStatus, int detailCode) {
        this(str, i, contentSyncDetailStatus, null, (byte) 0);
    }

    public ChunkUploadException(String str, int i, ContentSyncDetailStatus contentSyncDetailStatus, Throwable th) {
        this(str, i, contentSyncDetailStatus, th, (byte) 0);
    }

    public ChunkUploadException(String str, int i, ContentSyncDetailStatus contentSyncDetailStatus, Throwable th, byte marker) {
        super(str, i, contentSyncDetailStatus, th);
    }

    public static ChunkUploadException chunkUploadFailed(int i, Throwable th) {
        // Wraps a failed chunk request: error 500 yields "Chunk upload request failed with error
        // 500", with code 19 and IO_ERROR status.
        return new ChunkUploadException(new StringBuilder(50).append("Chunk upload request failed with error ").append(i).toString(), 19, ContentSyncDetailStatus.IO_ERROR, th, (byte) 0);
    }

    @Override
    public final void applyTo(EntryImpressions entryImpressions, EnvelopeMessage envelopeMessage) {
        super.applyTo(entryImpressions, envelopeMessage);
        // Skipped when no item was attached or the item has no entrySpec.
        if (this.itemToUpload != null) {
            EntrySpec entrySpec = this.itemToUpload.entrySpec;
            if (entrySpec != null) {
                new SpecImpressionContributor(entryImpressions, entrySpec).write(envelopeMessage);
            }
        }
    }
}
