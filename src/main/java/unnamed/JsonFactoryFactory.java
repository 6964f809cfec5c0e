/*
 * A shared, stateless instance that returns a new JsonFactory on every get() call.
 */
package unnamed;

import dagger.internal.Factory;

public final class JsonFactoryFactory implements Factory {

  public static final JsonFactoryFactory INSTANCE = new JsonFactoryFactory();

  @Override
  public Object get() {
    return new JsonFactory();
  }
}
