/*
 * Decides which image request, if any, a document entry's thumbnail needs. In a shared-with-me
 * listing with the checker enabled, every entry gets an avatar request with no transformation.
 * Outside that case, image entries get a thumbnail request with rounded corners, and all other
 * entries get null. For example, a non-image entry in shared-with-me gets an avatar spec, a JPEG
 * elsewhere gets a ThumbnailFetchSpec, and a PDF elsewhere gets null. The size and corner
 * transform type are fixed when the factory is constructed.
 */
package unnamed;

import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

public final class ThumbnailFetchSpecFactory {
    private SharedWithMeChecker entryState;
    private Dimension size;

    private int transformType;

    public ThumbnailFetchSpecFactory(SharedWithMeChecker entryState, Dimension size, int transformType) {
        super();
        if (entryState == null) {
            throw new NullPointerException();
        } else {
            this.entryState = entryState;
            this.size = size;
            this.transformType = transformType;
        }
    }

    public final FetchSpec createFetchSpec(EntryAttributes entry, int timeout, EntriesFilter entriesFilter) {
        SharedWithMeChecker checker = this.entryState;
        // Avatars are used only when both the filter matches SHARED_WITH_ME and the checker
        // reports enabled.
        boolean useAvatar = DriveEntriesFilter.SHARED_WITH_ME.equals(entriesFilter) && checker.isEnabled();
        FetchSpec spec;
        // A null result tells callers that the entry has no thumbnail to fetch.
        if (!DocInfoByMimeType.IMAGE.equals(DocInfoByMimeType.fromMimeType(entry.getMimeType())) && !useAvatar) {
            spec = null;
        } else {
            ImageTransformation transformation;
            if (useAvatar) {
                transformation = ImageTransformation.none;
            } else {
                transformation = ImageTransformation.forRoundedCorners(this.transformType);
            }

            Dimension size = this.size;
            String mimeType = entry.getMimeType();
            if (useAvatar) {
                String sourceId = entry.getDisplayText();
                // The avatar source falls back to the thumbnail link when the display text is null
                // or empty.
                if (sourceId == null || sourceId.isEmpty()) {
                    sourceId = entry.getThumbnailLink();
                }
                AccountId accountId = entry.getEntrySpec().accountId;
                spec = new AvatarFetchSpec(size, sourceId, timeout, accountId, transformation);
            } else {
                spec = new ThumbnailFetchSpec(entry.getEntrySpec(), entry.getSpec(), entry.getDownloadSize(), timeout, size, mimeType, transformation);
            }
        }
        return spec;
    }
}
