// Stand-in for Guava's Absent: the members this app calls.
package unnamed;

/** The Optional holding nothing. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Absent<T> extends Optional<T> {
  /** The one absent value. */
  public static final Absent INSTANCE = new Absent();

  private Absent() {
  }

  @Override
  public boolean isPresent() {
    return false;
  }

  @Override
  public T get() {
    throw new IllegalStateException("Optional.get() cannot be called on an absent value");
  }

  @Override
  public T or(T defaultValue) {
    if (defaultValue == null) {
      throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
    }
    return defaultValue;
  }

  @Override
  public T or(Supplier<? extends T> supplier) {
    T value = supplier.get();
    if (value == null) {
      throw new NullPointerException("use Optional.orNull() instead of a Supplier that returns null");
    }
    return value;
  }

  @Override
  public Optional<T> or(Optional<? extends T> secondChoice) {
    if (secondChoice == null) {
      throw new NullPointerException();
    }
    return (Optional<T>) secondChoice;
  }

  @Override
  public T orNull() {
    return null;
  }

  @Override
  public <V> Optional<V> transform(Function<? super T, V> function) {
    if (function == null) {
      throw new NullPointerException();
    }
    return Optional.absent();
  }

  @Override
  public java.util.Set<T> asSet() {
    return java.util.Collections.emptySet();
  }

  @Override
  public boolean equals(Object object) {
    return object == this;
  }

  @Override
  public int hashCode() {
    return 0x79a31aac;
  }

  @Override
  public String toString() {
    return "Optional.absent()";
  }

  private Object readResolve() {
    return INSTANCE;
  }
}
