/*
 * Reads the controller's listener into a local when run, without calling any listener method.
 */
package unnamed;

final class ListenerFetchRunnable implements Runnable {
    /** Controller to grab the listener from. */
    private SurveyController controller;

    ListenerFetchRunnable(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        SurveyListener surveyListener = controller.listener;
    }
}
