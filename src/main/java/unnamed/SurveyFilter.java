package unnamed;

import android.app.Activity;

/** Where a downloaded survey may be offered: the site, the activity and its prompt container. */
public final class SurveyFilter {
    public final Activity activity;
    public final String siteId;
    /** View id of the container the prompt goes in. */
    public final int containerId;
    /** Widest the prompt may be, in pixels. */
    public final Integer maxWidth;

    public SurveyFilter(Builder builder) {
        this.activity = builder.activity;
        this.siteId = builder.siteId;
        this.containerId = builder.containerId;
        this.maxWidth = builder.maxWidth;
    }

    public static final class Builder {
        final Activity activity;
        public String siteId;
        public int containerId;
        public Integer maxWidth;

        public Builder(Activity activity) {
            this.activity = activity;
        }
    }
}
