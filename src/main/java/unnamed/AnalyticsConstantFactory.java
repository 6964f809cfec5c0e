/*
 * A Dagger factory that supplies AnalyticsModule.provideDimensionIndex() (55) as a boxed Integer.
 * It throws NullPointerException rather than returning null, as a non-nullable provision requires.
 */
package unnamed;

import dagger.internal.Factory;

public final class AnalyticsConstantFactory implements Factory<Integer> {
    public static final AnalyticsConstantFactory INSTANCE = new AnalyticsConstantFactory();

    @Override
    public Integer get() {
        Integer dimensionIndex = Integer.valueOf(AnalyticsModule.provideDimensionIndex());
        if (dimensionIndex == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dimensionIndex;
    }
}
