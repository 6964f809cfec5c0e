// Stand-in for Gson's TypeToken (relocated): the members this app calls.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Made as an anonymous (or named) subclass that fixes the type argument, e.g.
 * {@code new TypeCapture<List<String>>() {}}, it reads that full generic type back at run time.
 */
public class TypeCapture<T> {
  private final Type type;

  protected TypeCapture() {
    Type superclass = getClass().getGenericSuperclass();
    if (!(superclass instanceof ParameterizedType)) {
      throw new IllegalStateException("Missing type argument on " + getClass());
    }
    this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
  }

  /** The captured type, e.g. {@code java.util.List<java.lang.String>}. */
  public final Type getType() {
    return type;
  }

  @Override
  public String toString() {
    return type.getTypeName();
  }
}
