/*
 * Stores the start offsets of a run of positive item sizes as prefix sums, filled strictly in
 * order by append, and answers an item's offset or size and which item covers a given offset.
 * rescale and compact build new indexes whose items are pieces of this one's items: rescale cuts
 * each scaled item into step parts, and compact halves items larger than a limit. Each result
 * records how its pieces map back, by stride or by expandedIndex, and toIndex and getCount use
 * that mapping to find a piece's source item and its distance from that item's first piece.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class OffsetIndex
{
  /**
   * Length is count plus one. Entry k is the start of item k, and the last entry is the total once
   * all items are appended.
   */
  public final int[] prefixSums;
  public final int count;
  /**
   * Number of items appended so far; prefixSums[filled] is their total.
   */
  public int filled = 0;
  /**
   * Number of consecutive items cut from one source item by rescale; 1 otherwise.
   */
  private int stride;
  private boolean expanded;
  /**
   * Source item of each item, set when this index came from compact, or from rescale of such an
   * index.
   */
  private Integer[] expandedIndex;

  public OffsetIndex(int n)
  {
    this(n, null);
  }

  private OffsetIndex(int n, int stride, Integer[] expanded)
  {
    if (n <= 0) {
      throw new IllegalStateException();
    }
    this.count = n;
    this.prefixSums = new int[n + 1];
    Arrays.fill(this.prefixSums, 0);
    this.stride = stride;
    if (expanded != null)
    {
      this.expanded = true;
      this.expandedIndex = expanded;
    }
    else
    {
      this.expanded = false;
      this.expandedIndex = null;
    }
  }

  private OffsetIndex(int n, Integer[] expanded) {
    this(n, 1, expanded);
  }

  private final int addSplits(int remainingSize, int maxSize, List<Integer> outSizes) {
    int count;
    if (remainingSize <= maxSize)
    {
      count = 1;
      outSizes.add(remainingSize);
    }
    else
    {
      // Halves the size, the second half taking the odd unit, until each piece fits, and returns
      // the piece count. Example: 25 with limit 10 becomes 12 and 13, then 6, 6, 6 and 7,
      // returning 4.
      count = addSplits(remainingSize / 2, maxSize, outSizes) + addSplits(remainingSize / 2 + remainingSize % 2, maxSize, outSizes);
    }
    return count;
  }

  public final int getOffset(int index)
  {
    // Valid indexes run from 0 to count inclusive; the last one gives the end of the final item.
    if ((index < 0) || (index >= (this.prefixSums.length)))
    {
      throw new IllegalStateException();
    }
    return this.prefixSums[index];
  }

  public final OffsetIndex rescale(float scaleFactor, int step)
  {
    Integer[] newExpandedIndex = null;
    if (this.expanded)
    {
      if (this.expandedIndex.length != this.count) {
        throw new IllegalStateException();
      }
      newExpandedIndex = new Integer[step * this.expandedIndex.length];
      for (int i = 0; i < this.expandedIndex.length; i++)
      {
        for (int j = 0; j < step; j++)
        {
          // Each source entry is repeated step times, so every piece still points at the original
          // item.
          newExpandedIndex[j + i * step] = this.expandedIndex[i];
        }
      }
    }
    // Expects every item to be appended already, since sizes come from differences of adjacent
    // sums. Each rounded part must be at least 1, or append throws.
    OffsetIndex newIndex = new OffsetIndex(step * (-1 + this.prefixSums.length), step, newExpandedIndex);
    // Fractional parts are carried over so that the rounded sizes keep the scaled total.
    float error = 0.0F;
    for (int i = 1; i < this.prefixSums.length; i++)
    {
      float scaledSize = scaleFactor * (this.prefixSums[i] - this.prefixSums[(i - 1)]);
      for (int j = 0; j < step; j++)
      {
        float part = scaledSize / step;
        error += part % 1.0F;
        int offset = (int)part;
        // Carried error of 1 or more adds a pixel; for example two parts of 2.5 give 2, 3.
        if (error >= 1.0F)
        {
          error -= 1.0F;
          offset++;
        }
        newIndex.append((i - 1) * step + j, offset);
      }
    }
    return newIndex;
  }

  public final void append(int index, int size)
  {
    if ((index < 0) || (index >= (this.prefixSums.length))) {
      throw new IllegalStateException();
    }
    if (size <= 0) {
      throw new IllegalStateException();
    }
    // Items must arrive in order. Re-adding an earlier index throws, and only an index equal to
    // filled is recorded.
    if (index < filled) {
      throw new IllegalStateException();
    }
    if (index == filled)
    {
      if (filled == 0)
      {
        this.prefixSums[filled] = 0;
      }
      this.prefixSums[(1 + filled)] = (size + this.prefixSums[filled]);
      filled = (1 + filled);
    }
  }

  public final int findIndex(int value)
  {
    int i = 0;
    boolean test = false;
    if ((value >= i) && (value <= this.prefixSums[this.filled]))
    {
      test = true;
    }
    Object[] args = new Object[2];
    args[i] = Integer.valueOf(value);
    args[1] = Integer.valueOf(this.prefixSums[this.filled]);
    String message = String.format("Offset %s is not within {0, %d}", args);
    if (!test) {
      throw new IllegalStateException(message);
    }
    // The sums rise strictly because sizes are positive, so a hit means value is the start of item
    // i. A value equal to the total returns filled.
    i = Arrays.binarySearch(this.prefixSums, 0, this.filled + 1, value);
    if (i < 0)
    {
      // A miss gives the insertion point, which is the first start above value, and the item
      // before it covers value. Example: with sums 0, 10, 30 and value 15, the insertion point is
      // 2, so the result is item 1.
      i = -1 + -i;
      if (i > 0) {
        i--;
      }
    }
    return i;
  }

  public final int getSize(int index)
  {
    if ((index < 0) || (index >= (this.prefixSums.length))) {
      throw new IllegalStateException();
    }
    return this.prefixSums[(index + 1)] - this.prefixSums[index];
  }

  public final OffsetIndex compact(int maxSize)
  {
    OffsetIndex result = this;
    List<Integer> sizes = new ArrayList<Integer>();
    List<Integer> origIndexMap = new ArrayList<Integer>();
    int i = 1;
    while (i < this.prefixSums.length)
    {
      int size = this.prefixSums[i] - this.prefixSums[(i - 1)];
      if (size > maxSize)
      {
        int j = addSplits(size, maxSize, sizes);
        origIndexMap.addAll(Collections.nCopies(j, i - 1));
      }
      else
      {
        origIndexMap.add(i - 1);
        sizes.add(size);
      }
      i++;
    }
    // When nothing was split, the map has one entry per item and this index is returned unchanged.
    if (origIndexMap.size() > this.count)
    {
      boolean b = true;
      if (origIndexMap.size() != sizes.size()) {
        b = false;
      }
      if (!b) {
        throw new IllegalStateException();
      }
      // The new index has stride 1 and maps each piece to the item of this index it came from.
      result = new OffsetIndex(origIndexMap.size(), origIndexMap.toArray(new Integer[0]));
      for (int j = 0; j < sizes.size(); j++) {
        result.append(j, sizes.get(j));
      }
    }
    return result;
  }

  public final int toIndex(int rawIndex)
  {
    boolean b = true;
    int index;
    if (expanded)
    {
      if (expandedIndex.length != count)
      {
        b = false;
      }
      if (!b) {
        throw new IllegalStateException();
      }
      index = expandedIndex[rawIndex];
    }
    else if (stride > 1)
    {
      // Example: with stride 3, raw index 7 maps to source item 2.
      index = rawIndex / stride;
    }
    else
    {
      index = rawIndex;
    }
    return index;
  }

  public final int getCount(int index)
  {
    int result;
    if (expanded)
    {
      int offset = getOffset(index);
      int origIndex = index;
      boolean b = true;
      if (expandedIndex.length != count) {
        b = false;
      }
      if (!b) {
        throw new IllegalStateException();
      }
      // Steps back to the first piece that shares this piece's source entry.
      while ((origIndex != 0) && (expandedIndex[origIndex] == expandedIndex[origIndex - 1]))
      {
        origIndex--;
      }
      // The result is the offset distance from the start of the source item's first piece to this
      // piece.
      result = offset - getOffset(origIndex);
    }
    else
    {
      // Example: with stride 3, index 7 gives getOffset(7) minus getOffset(6).
      result = getOffset(index) - getOffset(toIndex(index) * stride);
    }
    return result;
  }
}
