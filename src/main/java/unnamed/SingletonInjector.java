package unnamed;

/**
 * The application component seen by code that needs only what lives as long as the application;
 * the injectors themselves are the component's other interfaces.
 */
public interface SingletonInjector {
}
