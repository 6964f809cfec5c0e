/*
 * Holder whose count field is a constant zero; its nested Marker class is empty.
 */
package unnamed;

public final class Settings
{
  public final int count = 0;
  
  public static final class Marker {}
}
