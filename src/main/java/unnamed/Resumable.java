package unnamed;

/**
 * Marks that the object's user is resumed or not.
 */
public interface Resumable {
  /** Returns true if the object's user is resumed  */
  public boolean isResumed();
}
