package unnamed;

/**
 * Callbacks for survey events.
 */
public interface SurveyCallbacks extends SurveyListener {}
