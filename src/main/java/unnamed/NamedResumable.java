package unnamed;

/**
 * Marks that the object is resumed and has a title.
 */
public interface NamedResumable extends Resumable {
  /** Returns the title of the object */
  public String getTitle();
}
