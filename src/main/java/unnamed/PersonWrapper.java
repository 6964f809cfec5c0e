package unnamed;

/**
 * The companion of {@link PersonHolder} that {@link GenericWarmup} loads: holds no state; the type
 * parameter only names the person type it wraps.
 */
public final class PersonWrapper<PersonType> {

  public PersonWrapper() {}

  /**
   * The byte argument is ignored and only selects this overload.
   */
  public PersonWrapper(byte unused) {
    this();
  }
}
