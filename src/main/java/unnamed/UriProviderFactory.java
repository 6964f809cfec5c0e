/*
 * Serializable factory that turns a UriFetchSpec into a UriProvider, whose getUri yields the Uri
 * to fetch.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.entry.fetching.UriFetchSpec;

import java.io.Serializable;

public interface UriProviderFactory extends Serializable {

    interface UriProvider {

        Uri getUri();
    }

    UriProvider createProvider(UriFetchSpec uriFetchSpec);
}
