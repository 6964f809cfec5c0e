/*
 * Reads a flag's per-account values, or its single account-free value, as an immutable list.
 * Unparseable entries appear as the flag's default.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

final class ListFlagReader<T> extends Flags.FlagReader<List<T>> {
  private Flags.BaseFlag<T> base;
  ListFlagReader(Flags.BaseFlag<T> flag, String key, List<T> tentative) {
    super(key, tentative);
    this.base = flag;
  }

  @Override
  public final List<T> read(FlagStore flagStore) {
    Iterable<T> values = flagStore.getAllValues(this.base.key, base.parser, base.defaultValue);
    return ImmutableList.copyOf((Collection) values);
  }
}
