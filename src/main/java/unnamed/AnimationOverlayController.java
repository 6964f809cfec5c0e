package unnamed;

import com.google.android.apps.docs.doclist.selection.view.AnimationOverlayLayout;

import javax.inject.Inject;

/**
 * Knows the activity's animation overlay while it is attached to its window, so that selection
 * animations can draw above the list; null while no overlay is attached.
 */
public final class AnimationOverlayController {
    public AnimationOverlayLayout overlay;

    @Inject
    public AnimationOverlayController() {
    }
}
