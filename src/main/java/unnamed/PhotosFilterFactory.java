/*
 * Each get call returns a new ArrangementModeKey pairing the GOOGLE_PLUS_PHOTOS entry filter with
 * the PHOTOS_GRID arrangement; INSTANCE can be shared because the factory holds no state.
 */
package unnamed;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

import dagger.internal.Factory;

public final class PhotosFilterFactory implements Factory {
    @Override
    public final Object get() {
        return (new ArrangementModeKey(DriveEntriesFilter.GOOGLE_PLUS_PHOTOS, ArrangementMode.PHOTOS_GRID));
    }

    public static final PhotosFilterFactory INSTANCE = new PhotosFilterFactory();
}
