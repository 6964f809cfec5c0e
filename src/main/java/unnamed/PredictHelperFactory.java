/*
 * Stateless Dagger factory, shared through instance, that returns a new Gson-backed
 * ReflectiveJsonDecoder on every get, with the standard non-null check.
 */
package unnamed;

import dagger.internal.Factory;

public final class PredictHelperFactory implements Factory {

  public static final PredictHelperFactory instance = new PredictHelperFactory();

  public PredictHelperFactory() {}

  @Override
  public final Object get() {
    ReflectiveJsonDecoder helper = PredictModule.provideHelper();
    if (helper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return helper;
  }
}
