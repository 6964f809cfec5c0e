package unnamed;

import java.util.Set;

/**
 * Interface for providing a set of class initializer methods.
 */
public interface InitializersProvider {

  /**
   * @return initializers to be run by the class initialization framework
   */
  public Set<Initializer> provideInitializers();
}
