// Stand-in for Guava's Enums: the members this app calls.
package unnamed;

public final class Enums {
  private Enums() {}

  /** The constant of that name, or absent. */
  public static <T extends Enum<T>> Optional<T> getIfPresent(Class<T> enumClass, String value) {
    if (enumClass == null || value == null) {
      throw new NullPointerException();
    }
    for (T constant : enumClass.getEnumConstants()) {
      if (constant.name().equals(value)) {
        return Optional.of(constant);
      }
    }
    return Optional.absent();
  }
}
