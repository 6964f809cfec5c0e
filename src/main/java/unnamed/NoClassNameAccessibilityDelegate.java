package unnamed;

import android.view.View;

/**
 * Clears the class name in node info, so accessibility services get no widget type.
 */
final class NoClassNameAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void initializeNodeInfo(View view, NodeInfoWrapper infoCompat) {
        super.initializeNodeInfo(view, infoCompat);
        infoCompat.info.setClassName("");
    }
}
