// Stand-in for the people service's profile-card intents (Play services): builds the intent that asks the service to show a person's profile.
package unnamed;

import android.content.Intent;

public final class SmartProfileIntents {

    private SmartProfileIntents() {
    }

    /** Holds the intent being built; callers add the profile extras to it directly. */
    public static final class Builder {
        public final Intent intent;

        public Builder() {
            intent = new Intent("com.google.android.gms.people.smart_profile.SHOW_PROFILE");
            intent.setPackage("com.google.android.gms");
        }
    }
}
