// Stand-in for Dagger's InstanceFactory: the members this app calls.
package dagger.internal;

/**
 * A factory that always returns the one instance it was given (a bound instance such as the
 * activity of a subcomponent).
 */
public final class InstanceFactory<T> implements Factory<T> {
  private final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
