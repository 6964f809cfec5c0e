/*
 * One-shot pre-draw hook that runs after a row is laid out. It records the root view's size as the
 * thumbnail size, refreshes the theme colors, then either requests the drive's background image at
 * that size or cancels the pending background load.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.libraries.docs.images.Dimension;

final class ThumbnailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private TeamDriveListElement elementTag;

    ThumbnailPreDrawListener(TeamDriveListElement element) {
        super();
        this.elementTag = element;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first limits the work to the next frame after each updateTeamDrive call,
        // which registers it again.
        this.elementTag.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        TeamDriveListElement element = this.elementTag;
        element.thumbnailSize = new Dimension(element.rootView.getWidth(), element.rootView.getHeight());
        element.updateThemeColor();
        if (element.thumbnailSize == null) {
            throw new NullPointerException();
        }
        if (element.teamDrive != null && element.teamDrive.editor.backgroundImageLink != null) {
            // The request carries the drive's account and color along with the measured size.
            element.thumbnailView.setThumbnailHolderRequest(element.teamDrive.editor.backgroundImageLink,
                    element.teamDrive.editor.resourceSpec.accountId,
                    new ColorHolder(element.teamDrive.editor.color.rgbColor).argb, element.thumbnailSize);
        } else {
            element.thumbnailView.backgroundHolder.cancel();
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
