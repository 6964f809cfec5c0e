package unnamed;

/**
 * Single-method interface that maps one String value to another String.
 */
public abstract interface StringTransform
{
  public abstract String transform(String value);
}
