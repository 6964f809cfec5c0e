package unnamed;

/**
 * Holds one key and answer pair and forwards it to the listener.
 */
final class SurveyResponseRunnable implements Runnable {
    /** The key of the response to pass along. */
    private String responseKey;
    /** The value of the response to pass along. */
    private String responseValue;
    /** Controller to notify of the response. */
    private SurveyController controller;

    /**
     * Both values are kept as given and passed on unchanged, including null.
     */
    SurveyResponseRunnable(SurveyController controller, String responseKey, String responseValue) {
        this.controller = controller;
        this.responseKey = responseKey;
        this.responseValue = responseValue;
    }

    @Override
    public final void run() {
        controller.listener.onSurveyResponse(responseKey, responseValue);
    }
}
