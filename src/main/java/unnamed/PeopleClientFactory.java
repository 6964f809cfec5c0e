package unnamed;

import android.content.Context;

/**
 * Builds and starts a people client using client application ID 152.
 */
public final class PeopleClientFactory {
    public static imu createPeopleClient(Context context) {
        izs.a.a_2 optionsBuilder = new izs.a.a_2();
        optionsBuilder.a = 152;
        // A negative ID is rejected. With the hard-coded 152 this check never fires.
        if (optionsBuilder.a < 0) {
            throw new IllegalArgumentException(String.valueOf("Must provide valid client application ID!"));
        }
        izs.a options = new izs.a(optionsBuilder);
        imu client = new imu.a(context).a(izs.a, options).b();
        // The client is started before it is returned, so callers can use it directly.
        client.b();
        return client;
    }
}
