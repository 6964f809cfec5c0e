package unnamed;

import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

public final class FabState {
    public final ViewerContext host;
    public final FloatingActionButton fab;
    public int maxOffset;
    public boolean visible = false;
    public int offset;

    public FabState(ViewerContext viewerContext, FloatingActionButton floatingActionButton) {
        this.host = viewerContext;
        this.fab = floatingActionButton;
        // The tint is set once here from the theme_accent colour, read through the host's context.
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(this.host.context.getColor(R.color.theme_accent)));
        ((VisibilityTrackingButton) this.fab).setVisibility(View.GONE);
    }
}
