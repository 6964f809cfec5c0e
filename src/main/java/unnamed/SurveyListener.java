package unnamed;

/**
 * Interface to listen for significant events from the controller
 */
public interface SurveyListener {
    /**
     * A response from the survey is available.
     *
     * @param key    the key
     * @param answer the answer
     */
    void onSurveyResponse(String key, String answer);

    /**
     * The survey is ready.
     */
    void onSurveyReady();

    /**
     * The survey was canceled.
     */
    void onSurveyCanceled();

    /**
     * The survey is complete.
     */
    void onSurveyComplete(boolean completed, boolean invited);

    /**
     * The survey window reported an error.
     */
    void onWindowError();
}
