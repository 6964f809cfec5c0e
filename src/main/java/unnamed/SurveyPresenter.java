package unnamed;

import android.content.Context;

/**
 * Generic presenting of a survey.
 */
public interface SurveyPresenter {
    /**
     * Attaches the presenter to a context.
     */
    void attachTo(Context context);

    /**
     * Sets the SurveyRequest for the presenter.
     */
    void setRequest(SurveyRequest request);

    /**
     * Whether the presenter accepts the given filter.
     */
    boolean canHandle(SurveyFilter filter);

    /**
     * Shows the survey.
     */
    void show();

    /**
     * Closes the survey.
     */
    void close();
}
