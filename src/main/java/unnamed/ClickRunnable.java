/*
 * When run, toggles full screen on the bridge's viewer, and does nothing if no full-screen
 * controller has been set.
 */
package unnamed;

final class ClickRunnable implements Runnable {
    private WebViewer.JsClickBridge bridge;

    ClickRunnable(WebViewer.JsClickBridge jsClickBridge) {
        this.bridge = jsClickBridge;
    }

    @Override
    public final void run() {
        if (this.bridge.getViewer().fullScreenControl != null) {
            this.bridge.getViewer().fullScreenControl.toggleFullScreen();
        }
    }
}
