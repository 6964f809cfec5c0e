package unnamed;

/**
 * The size and look options asked of an image server URL. Each is absent unless set.
 */
public final class FifeOptionValues {

  /** Options being gathered; each field is absent until a caller sets it. */
  public static final class Builder {
    public Optional<Integer> width = Optional.absent();
    public Optional<Integer> height = Optional.absent();
    public Optional<Boolean> crop = Optional.absent();
    public Optional<Boolean> featureEnabled = Optional.absent();
  }
}
