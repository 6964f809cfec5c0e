package unnamed;

/**
 * Delivers the ready event to the controller's listener when posted.
 */
final class SurveyReadyRunnable implements Runnable {
    /** Controller to notify of the Survey being ready. */
    private SurveyController controller;

    SurveyReadyRunnable(SurveyController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.listener.onSurveyReady();
    }
}
