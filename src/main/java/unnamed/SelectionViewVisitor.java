package unnamed;

import com.google.android.apps.docs.doclist.selection.view.AnimationOverlayLayout;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;
import com.google.android.apps.docs.doclist.selection.view.TouchTrackingFrameLayout;

/**
 * Injects the views of the selection overlay; each view calls its method from its constructor.
 */
public interface SelectionViewVisitor {
    void visitAnimationOverlay(AnimationOverlayLayout animationOverlayLayout);

    void visitFloatingHandle(FloatingHandleView floatingHandleView);

    void visitSelectionOverlay(SelectionOverlayLayout selectionOverlayLayout);

    void visitTouchTracking(TouchTrackingFrameLayout touchTrackingFrameLayout);
}
