package unnamed;

import android.content.Context;

/** What a survey download asks for: the site, the device's advertising id and the site context. */
public final class SurveyRequest {
    public final Context context;
    public final String siteId;
    public final String advertisingId;
    public final String siteContext;

    public SurveyRequest(Builder builder) {
        this.context = builder.context;
        this.siteId = builder.siteId;
        this.advertisingId = builder.advertisingId;
        this.siteContext = builder.siteContext;
    }

    /** Filled field by field by its caller, then passed to the constructor once. */
    public static final class Builder {
        final Context context;
        public String siteId;
        public String advertisingId;
        public String siteContext;
        public boolean built;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
