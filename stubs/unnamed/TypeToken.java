// Stand-in for Guava's TypeToken: the members this app calls.
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

/** A Java type together with its raw class. */
public class TypeToken<T> {
  private final Type type;

  protected TypeToken(Type type) {
    if (type == null) {
      throw new NullPointerException();
    }
    this.type = type;
  }

  public static <T> TypeToken<T> of(Class<T> type) {
    return new TypeToken<T>(type);
  }

  public static TypeToken<?> of(Type type) {
    return new TypeToken<Object>(type);
  }

  public final Type getType() {
    return type;
  }

  /**
   * This type and all its supertypes: superclasses and interfaces, breadth first; a supertype's
   * type arguments are resolved against its subtype's (as Guava does).
   */
  public final TypeSet getTypes() {
    Set<TypeToken<?>> all = new LinkedHashSet<TypeToken<?>>();
    Set<Type> seen = new LinkedHashSet<Type>();
    Deque<Type> queue = new ArrayDeque<Type>();
    queue.add(type);
    while (!queue.isEmpty()) {
      Type next = queue.removeFirst();
      if (!seen.add(next)) {
        continue;
      }
      all.add(TypeToken.of(next));
      Class<?> raw = rawTypeOf(next);
      java.util.Map<TypeVariable<?>, Type> arguments = new java.util.HashMap<TypeVariable<?>, Type>();
      if (next instanceof ParameterizedType) {
        Type[] actual = ((ParameterizedType) next).getActualTypeArguments();
        for (int i = 0; i < actual.length; i++) {
          arguments.put(raw.getTypeParameters()[i], actual[i]);
        }
      }
      if (raw.getGenericSuperclass() != null) {
        queue.addLast(resolve(raw.getGenericSuperclass(), arguments));
      }
      for (Type iface : raw.getGenericInterfaces()) {
        queue.addLast(resolve(iface, arguments));
      }
    }
    return new TypeSet(all);
  }

  /** The supertype with the subtype's type variables replaced by their arguments. */
  private static Type resolve(Type supertype, final java.util.Map<TypeVariable<?>, Type> arguments) {
    if (!(supertype instanceof ParameterizedType) || arguments.isEmpty()) {
      return supertype;
    }
    final ParameterizedType generic = (ParameterizedType) supertype;
    final Type[] resolved = generic.getActualTypeArguments().clone();
    for (int i = 0; i < resolved.length; i++) {
      // Only a type argument that is itself one of the subtype's type variables is replaced, so a
      // variable nested deeper stays as it is. For example, a Foo<String> implementing
      // Comparable<List<T>> yields Comparable<List<T>> here, where Guava resolves it to
      // Comparable<List<String>>.
      if (arguments.containsKey(resolved[i])) {
        resolved[i] = arguments.get(resolved[i]);
      }
    }
    // This type does not override toString, so TypeToken.toString of a resolved supertype prints
    // the object's class name and hash code rather than a generic form such as
    // java.util.List<java.lang.String>, as Guava prints.
    return new ParameterizedType() {
      @Override
      public Type[] getActualTypeArguments() {
        return resolved.clone();
      }

      @Override
      public Type getRawType() {
        return generic.getRawType();
      }

      @Override
      public Type getOwnerType() {
        return generic.getOwnerType();
      }

      @Override
      public boolean equals(Object o) {
        return o instanceof ParameterizedType && getRawType().equals(((ParameterizedType) o).getRawType())
            && java.util.Arrays.equals(resolved, ((ParameterizedType) o).getActualTypeArguments());
      }

      @Override
      public int hashCode() {
        return java.util.Arrays.hashCode(resolved) ^ getRawType().hashCode();
      }
    };
  }

  /** A set of type tokens that can be narrowed to its classes or its interfaces. */
  public static final class TypeSet extends java.util.AbstractSet<TypeToken<?>> {
    private final Set<TypeToken<?>> types;

    TypeSet(Set<TypeToken<?>> types) {
      this.types = types;
    }

    /** The interfaces among the types. */
    public TypeSet interfaces() {
      Set<TypeToken<?>> result = new LinkedHashSet<TypeToken<?>>();
      for (TypeToken<?> token : types) {
        if (token.getRawType().isInterface()) {
          result.add(token);
        }
      }
      return new TypeSet(result);
    }

    /** The classes among the types. */
    public TypeSet classes() {
      Set<TypeToken<?>> result = new LinkedHashSet<TypeToken<?>>();
      for (TypeToken<?> token : types) {
        if (!token.getRawType().isInterface()) {
          result.add(token);
        }
      }
      return new TypeSet(result);
    }

    @Override
    public java.util.Iterator<TypeToken<?>> iterator() {
      return types.iterator();
    }

    @Override
    public int size() {
      return types.size();
    }
  }

  @SuppressWarnings("unchecked")
  public final Class<? super T> getRawType() {
    return (Class<? super T>) rawTypeOf(type);
  }

  private static Class<?> rawTypeOf(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      Class<?> component = rawTypeOf(((GenericArrayType) type).getGenericComponentType());
      return java.lang.reflect.Array.newInstance(component, 0).getClass();
    }
    if (type instanceof TypeVariable) {
      Type[] bounds = ((TypeVariable<?>) type).getBounds();
      return bounds.length == 0 ? Object.class : rawTypeOf(bounds[0]);
    }
    if (type instanceof WildcardType) {
      Type[] bounds = ((WildcardType) type).getUpperBounds();
      return bounds.length == 0 ? Object.class : rawTypeOf(bounds[0]);
    }
    throw new IllegalArgumentException("unknown type: " + type);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TypeToken && type.equals(((TypeToken<?>) o).type);
  }

  @Override
  public int hashCode() {
    return type.hashCode();
  }

  @Override
  public String toString() {
    return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
  }
}
