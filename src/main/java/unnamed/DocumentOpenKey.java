package unnamed;

/**
 * An opaque value which identifies a document open operation.
 */
public abstract class DocumentOpenKey {

  /**
   * Opaque to callers; compare keys by this value.
   */
  public abstract String getValue();
}
