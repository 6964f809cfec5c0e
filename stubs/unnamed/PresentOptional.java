// Stand-in for Guava's Present (an Optional holding a value): the members this app calls.
package unnamed;

/** The Optional holding a non-null value. */
public final class PresentOptional<T> extends Optional<T> {
  private final T reference;

  public PresentOptional(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    this.reference = reference;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public T get() {
    return reference;
  }

  @Override
  public T or(T defaultValue) {
    if (defaultValue == null) {
      throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
    }
    return reference;
  }

  @Override
  public T or(Supplier<? extends T> supplier) {
    if (supplier == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  @Override
  public Optional<T> or(Optional<? extends T> secondChoice) {
    if (secondChoice == null) {
      throw new NullPointerException();
    }
    return this;
  }

  @Override
  public T orNull() {
    return reference;
  }

  @Override
  public <V> Optional<V> transform(Function<? super T, V> function) {
    V result = function.apply(reference);
    if (result == null) {
      throw new NullPointerException("the Function passed to Optional.transform() must not return null.");
    }
    return new PresentOptional<V>(result);
  }

  @Override
  public java.util.Set<T> asSet() {
    return java.util.Collections.singleton(reference);
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof PresentOptional && reference.equals(((PresentOptional<?>) object).reference);
  }

  @Override
  public int hashCode() {
    return 0x598df91c + reference.hashCode();
  }

  @Override
  public String toString() {
    return "Optional.of(" + reference + ")";
  }
}
