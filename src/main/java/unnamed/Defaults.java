/*
 * Holds fixed defaults: every constructor chain ends in the char constructor, which sets enabled
 * to false and limit to 10.
 */
package unnamed;

public final class Defaults
{
  public static final Defaults DEFAULT = new Defaults((byte)0);
  public final boolean enabled;
  public final int limit;
  
  @Deprecated
  public Defaults()
  {
    this((byte)0);
  }
  
  private Defaults(byte unused)
  {
    this('\0');
  }
  
  private Defaults(char unused)
  {
    this.enabled = false;
    this.limit = 10;
  }
}
