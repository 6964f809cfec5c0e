/*
 * Generic supplier interface whose single get method returns a value of type T.
 */
package unnamed;

public abstract interface Provider<T>
{
  public abstract T get();
}
