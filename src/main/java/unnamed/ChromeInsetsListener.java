package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnApplyWindowInsetsListener;
import android.view.WindowInsets;

public final class ChromeInsetsListener implements OnApplyWindowInsetsListener {
    private FullScreenController controller;

    public ChromeInsetsListener(FullScreenController fullScreenController) {
        this.controller = fullScreenController;
    }

    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Configuration configuration = ((ContextThemeWrapper) this.controller.activity).getResources().getConfiguration();
        FullScreenController fullScreenController = this.controller;
        Context context = this.controller.activity;
        fullScreenController.applyLayoutState(new OverlayInsets(configuration.orientation, windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetBottom(), windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetRight(), true, context.getResources().getDimensionPixelOffset(R.dimen.navigation_bar_screen_edge_threshold)));
        // The insets are returned unchanged, so this listener does not mark them consumed.
        return windowInsets;
    }
}
