/*
 * Reduces a flag's per-account values to one with the flag's comparator. For example, durations 5m
 * and 30s read as 30s when useFirst is set and as 5m otherwise.
 */
package unnamed;

final class ReducedFlagReader<T> extends Flags.FlagReader<T> {
  private Flags.ReadableFlagImpl<T> flag;
  private boolean useFirst;
  
  ReducedFlagReader(Flags.ReadableFlagImpl<T> flag, String str, T value, boolean useFirst) {
    super(str, value);
    this.flag = flag;
    this.useFirst = useFirst;
  }

  @Override
  public final T read(FlagStore flagStore) {
    Iterable<T> values = flagStore.getAllValues(this.flag.key, flag.parser, flag.defaultValue);
    if (useFirst) {
      return flag.comparator.min(values);
    }
    return flag.comparator.max(values);
  }
}
