package unnamed;

/**
 * Transformation from optional to enum value.
 */
final class EnumValueUnwrapper implements Function {
  EnumValueUnwrapper() {}

  /**
   * Returns the value for an optional enum, or {@code null} if the optional itself is null.
   */
  public final Enum<?> apply(Optional optional) {
    Enum nullableEnum;
    // A null optional means no usable value, so null is passed on unchanged.
    if (optional == null) {
      nullableEnum = null;
    } else {
      nullableEnum = (Enum) optional.orNull();
    }
    return nullableEnum;
  }

  @Override
  public final Object apply(Object optional) {
    return apply((Optional) optional);
  }
}
