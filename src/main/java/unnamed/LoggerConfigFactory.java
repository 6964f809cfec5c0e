/*
 * A Dagger factory that always supplies FeatureConditions.DISABLED. AppComponent caches it with
 * DoubleCheck and passes it to ClientFlagsFactory.
 */
package unnamed;

import dagger.internal.Factory;

public final class LoggerConfigFactory implements Factory<SimpleFeature> {
    public static final LoggerConfigFactory INSTANCE = new LoggerConfigFactory();

    @Override
    public SimpleFeature get() {
        SimpleFeature logEnabled = FeatureConditions.DISABLED;
        if (logEnabled == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return logEnabled;
    }
}
