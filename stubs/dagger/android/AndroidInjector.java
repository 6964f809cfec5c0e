// Stand-in for Dagger-Android's AndroidInjector: the members this app calls.
package dagger.android;

/**
 * Injects the members of one kind of Android object (an activity, a fragment ...).
 */
public interface AndroidInjector<T> {
  void inject(T instance);

  /**
   * Makes the injector for one instance: the instance is seeded first, then the injector is
   * built around it.
   */
  abstract class Builder<T> {
    /** Makes the injector for the given instance. */
    public final AndroidInjector<T> create(T instance) {
      seedInstance(instance);
      return build();
    }

    /** Records the instance that the injector being built will serve. */
    public abstract void seedInstance(T instance);

    /** Makes the injector from the seeded instance. */
    public abstract AndroidInjector<T> build();
  }
}
