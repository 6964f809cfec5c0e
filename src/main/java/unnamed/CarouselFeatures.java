/*
 * Exposes one shared account feature for carousel predictions, built as a release-mode flag.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

public final class CarouselFeatures {
    public static final AccountFeature carouselPredictions = new CarouselPredictionsFlag("apps_predict.carousel_predictions", ClientMode.RELEASE);
}
