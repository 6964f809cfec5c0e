/*
 * Dagger factory whose get returns a new CriterionFactory on each call; the INSTANCE field holds
 * one shared factory.
 */
package unnamed;

import dagger.internal.Factory;

public final class CriterionFactoryFactory implements Factory {
    public static final CriterionFactoryFactory INSTANCE = new CriterionFactoryFactory();

    @Override
    public final Object get() {
        return new CriterionFactory();
    }
}
