/*
 * Holds a running hash starting at 1 and a multiplier of 31.
 */
package unnamed;

public final class HashBuilder {
  public int hash = 1;

  public static int PRIME = 31;
}
