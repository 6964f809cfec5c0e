/*
 * Builds a FIFE URL for a resource ID. The base URI is passed through configuredUrl, the resource
 * ID is appended as a path segment, and the size, crop and effect options are encoded by the
 * shared converter. The effect option is on only when the caller asks for it and the feature flag
 * is enabled.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.app.CommonFeature;

import javax.inject.Inject;

public final class FifeUrlBuilder {
    private static Uri baseUri = Uri.parse("https://lh3.googleusercontent.com/d/");
    private static FifeUrlConverter fifeConverter = new FifeUrlConverter();
    private FeatureChecker featureFlags;

    @Inject
    public FifeUrlBuilder(FeatureChecker featureChecker) {
        this.featureFlags = featureChecker;
    }

    /**
     * Requires a non-null ID and a positive width and height. For example, a width of 0 throws
     * IllegalArgumentException before any URI work is done.
     */
    public final Uri buildFifeUrl(String resourceId, int width, int height, boolean crop, boolean allowEffect) {
        if (resourceId == null) {
            throw new NullPointerException();
        }
        if (!(width > 0)) {
            throw new IllegalArgumentException();
        }
        if (!(height > 0)) {
            throw new IllegalArgumentException();
        }
        Uri.Builder uriBuilder = Uri.parse(AbstractGoogleClient.configuredUrl(baseUri.toString())).buildUpon().appendPath(resourceId);
        FifeOptions pathOptions = new FifeOptions((byte) 0);
        Integer num = Integer.valueOf(width);
        if (num == null) {
            throw new NullPointerException();
        }
        pathOptions.builder.width = new PresentOptional<>(num);
        Integer num2 = Integer.valueOf(height);
        if (num2 == null) {
            throw new NullPointerException();
        }
        pathOptions.builder.height = new PresentOptional<>(num2);
        Boolean valueOf = Boolean.valueOf(crop);
        if (valueOf == null) {
            throw new NullPointerException();
        }
        pathOptions.builder.crop = new PresentOptional<>(valueOf);
        // Both conditions must hold, so allowEffect set to true while the flag is off gives false.
        Boolean valueOf2 = Boolean.valueOf(allowEffect && this.featureFlags.isEnabled(CommonFeature.ai));
        if (valueOf2 == null) {
            throw new NullPointerException();
        }
        pathOptions.builder.featureEnabled = new PresentOptional<>(valueOf2);
        try {
            return fifeConverter.applyOptions(pathOptions, uriBuilder.build());
        } catch (FifeUrlConverter.InvalidUrlException e) {
            // A rejection by the converter surfaces as IllegalArgumentException, with the
            // converter's exception kept as the cause.
            throw new IllegalArgumentException("Attempted to construct invalid FIFE URL", e);
        }
    }
}
