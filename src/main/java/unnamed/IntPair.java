/*
 * Immutable row and column pair with value equality and a matching hash, so it can serve as a hash
 * map key.
 */
package unnamed;

import java.util.Arrays;

public final class IntPair
{
  public final int column;
  public final int row;

  /**
   * Takes row first, though column is declared first.
   */
  public IntPair(int row, int column)
  {
    this.row = row;
    this.column = column;
  }

  @Override
  public final boolean equals(Object other)
  {
    return (other instanceof IntPair) && (((IntPair)other).row == this.row) && (((IntPair)other).column == this.column);
  }

  @Override
  public final int hashCode()
  {
    return Arrays.hashCode(new int[] { this.row, this.column });
  }
}
