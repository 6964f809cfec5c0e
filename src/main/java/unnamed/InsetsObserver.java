/*
 * Passes each new OverlayInsets value to the fragment's applyInsets, which copies its
 * leftOverlayPx into the media controls' bottom margin; the old value is ignored.
 */
package unnamed;

final class InsetsObserver implements Observable.Observer {
    private MediaViewerBase fragment;

    InsetsObserver(MediaViewerBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object oldState, Object currentState) {
        OverlayInsets overlayInsets = (OverlayInsets) currentState;
        fragment.applyInsets(overlayInsets);
    }
}
