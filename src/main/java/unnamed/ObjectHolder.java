/*
 * Mutable box holding one object in a public, reassignable field.
 */
package unnamed;

public final class ObjectHolder {
  public Object value;

  public ObjectHolder(Object obj) {
    this.value = obj;
  }
}
