package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new converter on every get, reading the feature checker at that moment.
 */
public final class DocEntryConverterImplFactory implements Factory {
    private Provider2<FeatureChecker> featureCheckerProvider;

    public DocEntryConverterImplFactory(Provider2<FeatureChecker> featureCheckerProvider) {

        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final Object get() {
        return new DocEntryConverterImpl(this.featureCheckerProvider.get());
    }
}
