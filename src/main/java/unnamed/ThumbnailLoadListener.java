/*
 * Turns thumbnail load outcomes into timing keys for its TimedThumbnailView. A success is recorded
 * under the source's name, and a failure under FAILED_ followed by that name.
 */
package unnamed;

import com.google.android.apps.docs.doclist.thumbnail.ThumbnailSource;

final class ThumbnailLoadListener implements ThumbnailSourceListener {
    private TimedThumbnailView owner;

    ThumbnailLoadListener(TimedThumbnailView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onThumbnailLoaded(ThumbnailSource source, boolean success) {
        TimedThumbnailView owner = this.owner;
        String key;
        if (success) {
            key = source.name();
        } else {
            // For example, a failed load from a source whose name() is X is recorded under
            // FAILED_X.
            Object[] parts = new Object[2];
            parts[0] = "FAILED";
            parts[1] = source.name();
            key = String.format("%s_%s", parts);
        }
        owner.recordTiming(key);
    }
}
