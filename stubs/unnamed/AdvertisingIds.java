// Stand-in for the Play services advertising id client: no ad service on this device, so no id.
package unnamed;

import android.content.Context;

public final class AdvertisingIds {
    private AdvertisingIds() {
    }

    /** The device's advertising id; without the ad service the id is null and tracking limited. */
    public static Info getInfo(Context context) {
        return new Info(null, true);
    }

    public static final class Info {
        public final String id;
        public final boolean limitAdTracking;

        Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
