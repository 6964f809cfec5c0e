/*
 * Debounced click handler for a row's action view. It loads the entry of the drive the row shows
 * at click time and gives the clicked view to ThumbnailFetchCallback.
 */
package unnamed;

import android.view.View;

final class ThumbnailClickListener extends DebouncedViewClickListener {
    public final TeamDriveListElement element;

    ThumbnailClickListener(TeamDriveListElement element) {
        super();
        this.element = element;
    }

    @Override
    protected final void onDebouncedClick(View view) {
        element.entryLoader.execute(new ThumbnailFetchCallback(this, element.teamDrive.editor.entrySpec, view), false);
    }
}
