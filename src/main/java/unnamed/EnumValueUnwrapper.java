package unnamed;

/**
 * Transformation from optional to enum value.
 */
final class EnumValueUnwrapper implements kun {
  EnumValueUnwrapper() {}

  /**
   * Returns the value for an optional enum, or {@code null} if the optional itself is null.
   */
  public final Enum<?> apply(kut optional) {
    Enum nullableEnum;
    // A null optional means no usable value, so null is passed on unchanged.
    if (optional == null) {
      nullableEnum = null;
    } else {
      nullableEnum = (Enum) optional.c();
    }
    return nullableEnum;
  }

  @Override
  public final Object apply(Object optional) {
    return apply((kut) optional);
  }
}
