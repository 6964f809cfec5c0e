package unnamed;

/**
 * Interface that provides a method to lookup an object by class and component tag.
 */
public interface ServiceLocator {

  /**
   * Returns the component for the given class and tag, or null.
   * @param componentClass class of the component
   * @param tag tag of the component
   * @return the component or null
   */
  public <T> T getComponent(Class<T> componentClass, Object tag);
}
