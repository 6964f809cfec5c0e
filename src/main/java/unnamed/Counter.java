/*
 * Holds one public mutable int, with no methods or checks.
 */
package unnamed;

public final class Counter
{
  public int value;
}
