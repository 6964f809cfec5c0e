/*
 * Builds ThumbnailFetchSpec values with no image transformation, either from a cursor's current
 * row or from an entry object.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

public final class ThumbnailFetchSpecs {


    /**
     * Reads every value from the cursor's current row, so the cursor must already be positioned on
     * the wanted entry.
     */
    public static ThumbnailFetchSpec forEntry(FullEntryCursor uploadAwareCursor, Dimension dimension) {
        EntrySpec entrySpec = uploadAwareCursor.getEntrySpec();
        ResourceSpec resourceSpec = uploadAwareCursor.getSpec();
        long downloadSize = uploadAwareCursor.getDownloadSize();
        int position = uploadAwareCursor.getPosition();
        String mimeType = uploadAwareCursor.getMimeType();

        return new ThumbnailFetchSpec(entrySpec, resourceSpec, downloadSize, position, dimension, mimeType,
                ImageTransformation.none);
    }

    public static ThumbnailFetchSpec forDocEntry(EntryFields docEntry2, Dimension dimension, String str) {


        // Passes the entry's shared date in milliseconds where forEntry passes the download size,
        // and a fixed position of 0. A null shared date makes getTime throw NullPointerException.
        return new ThumbnailFetchSpec(docEntry2.getEntrySpec(), docEntry2.getSpec(), docEntry2.getSharedDate().getTime(),
                0, dimension, str, ImageTransformation.none);
    }


}
