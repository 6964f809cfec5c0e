package unnamed;

/**
 * Hands out the application component as a {@link SingletonInjector}.
 */
public interface SingletonInjectorProvider {

  SingletonInjector getSingletonInjector();
}
