package unnamed;

import android.view.View.OnSystemUiVisibilityChangeListener;

public final class SystemUiVisibilityListener implements OnSystemUiVisibilityChangeListener {
    private ObservableSupport.BooleanListenerSet visibility;
    private FullScreenController controller;

    public SystemUiVisibilityListener(FullScreenController fullScreenController, ObservableSupport.BooleanListenerSet booleanListenerSet) {
        this.controller = fullScreenController;
        this.visibility = booleanListenerSet;
    }

    public final void onSystemUiVisibilityChange(int i) {
        // A nonzero flag value is ignored, and so is a zero report when the state is already
        // false.
        if (i == 0 && ((Boolean) this.visibility.value).booleanValue()) {
            this.controller.setFullScreen(false);
        }
    }
}
