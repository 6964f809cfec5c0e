// Stand-in for the instrumentation library's Provider: makes an instance of an implementation class named at run time.
package unnamed;

/** Loads an optional implementation by class name. */
public final class InstanceLoader {
  private InstanceLoader() {}

  /** A new instance of the named class through its no-argument constructor; null when it is not there. */
  public static Object load(String className) {
    try {
      return Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ClassNotFoundException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot make an instance of " + className, e);
    }
  }
}
