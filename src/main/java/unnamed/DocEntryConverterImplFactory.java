/*
 * Dagger factory that builds a new DocEntryConverterImpl on every get, taking the FeatureChecker
 * from its provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class DocEntryConverterImplFactory implements Factory {
    private Provider<FeatureChecker> featureCheckerProvider;

    public DocEntryConverterImplFactory(Provider<FeatureChecker> featureCheckerProvider) {

        this.featureCheckerProvider = featureCheckerProvider;
    }

    @Override
    public final Object get() {
        return new DocEntryConverterImpl(this.featureCheckerProvider.get());
    }
}
