/*
 * Reads a flag's value without an account, so per-account preferences never contribute.
 */
package unnamed;

final class DefaultFlagReader<T> extends Flags.FlagReader<T> {
  private Flags.BaseFlag<T> flag;

  DefaultFlagReader(Flags.BaseFlag<T> flag, String str, T value) {
    super(str, value);
    this.flag = flag;
  }

  @Override
  public final T read(FlagStore store) {
    return store.resolveValue(null, this.flag.key, this.flag.parser, this.flag.defaultValue);
  }
}
