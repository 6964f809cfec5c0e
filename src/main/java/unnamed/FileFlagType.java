/*
 * Builds long bitmasks from BitFlag ordinals and sets or clears those bits in an existing mask;
 * ordinals 0 and 3 give mask 9.
 */
package unnamed;

public final class FileFlagType {
  public static long toMask(BitFlag... flags) {
    long i = 0L;
    for (BitFlag flag : flags) {
      // Java keeps only the low six bits of a long shift distance, so ordinal 64 would land on bit
      // 0.
      i |= 1L << flag.ordinal();
    }
    return i;
  }

  /** The flags with the given ones set as well. */
  public static long withActions(long flags, BitFlag... toSet) {
    return flags | FileFlagType.toMask(toSet);
  }

  public static long clearFlags(long flags, BitFlag... toClear) {
    return flags & ~FileFlagType.toMask(toClear);
  }

  public interface BitFlag {
    int ordinal();
  }
}
