package unnamed;

/**
 * Implemented by the application: hands out the object that builds the injectors of activities,
 * services, receivers and providers. Callers cast the result to the injector factory they need.
 */
public interface SubcomponentProvider {

  Object getSubcomponent();
}
