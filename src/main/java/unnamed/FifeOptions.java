package unnamed;

/**
 * The options to write into an image server URL, gathered in {@link #builder}.
 */
public final class FifeOptions {

  public final FifeOptionValues.Builder builder = new FifeOptionValues.Builder();

  /** The byte tag only picks this constructor; it carries no value. */
  public FifeOptions(byte unused) {
  }
}
