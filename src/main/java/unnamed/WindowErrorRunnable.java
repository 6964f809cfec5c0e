/*
 * Forwards a window error to the controller's listener when run. The listener is read at run time.
 */
package unnamed;

final class WindowErrorRunnable implements Runnable {
    /** Controller to notify of error. */
    private SurveyController controller;

    WindowErrorRunnable(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.listener.onWindowError();
    }
}
