/*
 * Builds a People API GoogleApiClient for the given context with client application id 152. The
 * client's connection is already started when it is returned, so callers such as
 * ContactPhotoDataLoader need only wait for it to finish.
 */
package unnamed;

import android.content.Context;

public final class PeopleClientFactory {
    public static GoogleApiClient createPeopleClient(Context context) {
        People.PeopleOptions.Builder optionsBuilder = new People.PeopleOptions.Builder();
        optionsBuilder.clientApplicationId = 152;
        if (optionsBuilder.clientApplicationId < 0) {
            throw new IllegalArgumentException(String.valueOf("Must provide valid client application ID!"));
        }
        People.PeopleOptions options = new People.PeopleOptions(optionsBuilder);
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(People.API, options).build();
        client.connect();
        return client;
    }
}
