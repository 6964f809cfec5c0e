/*
 * Produces the image Uri for a UriFetchSpec by taking its uri string and applying the spec's width
 * and height as options through a shared FifeUrlConverter. A uri the converter rejects yields null
 * instead of an exception.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.entry.fetching.UriFetchSpec;
import com.google.android.libraries.docs.images.Dimension;

public final class UriFetchSpecProvider implements UriProviderFactory.UriProvider{

    private static FifeUrlConverter urlBuilder = new FifeUrlConverter();

    private UriFetchSpec fetchSpec;

    public UriFetchSpecProvider(UriFetchSpec uriFetchSpec) {
        if (uriFetchSpec == null) {
            throw new NullPointerException();
        }
        this.fetchSpec = uriFetchSpec;
    }

    private final Uri buildUri(Dimension dimension) {
        Uri uri;
        // Fresh options are built on each call, so width and height from one request never carry
        // into another.
        FifeOptions fifeOptions = new FifeOptions((byte) 0);
        int width = dimension.width;
        FifeOptionValues.Builder widthBuilder = fifeOptions.builder;
        Integer widthValue = Integer.valueOf(width);
        if (widthValue == null) {
            throw new NullPointerException();
        }
        widthBuilder.width = new PresentOptional<>(widthValue);
        int height = dimension.height;
        FifeOptionValues.Builder heightBuilder = fifeOptions.builder;
        Integer heightValue = Integer.valueOf(height);
        if (heightValue == null) {
            throw new NullPointerException();
        }
        heightBuilder.height = new PresentOptional<>(heightValue);
        try {
            uri = urlBuilder.applyOptions(fifeOptions, Uri.parse(this.fetchSpec.uri));
        } catch (FifeUrlConverter.InvalidUrlException e) {
            uri = null;
        }
        return uri;
    }

    @Override
    public final Uri getUri() {
        // Recomputes the Uri on every call from the stored spec's dimension; no result is cached.
        return buildUri(this.fetchSpec.dimension);
    }
}
