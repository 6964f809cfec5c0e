/*
 * Class initialization builds one PersonHolder and one PersonWrapper, keeping neither.
 */
package unnamed;

public final class GenericWarmup {
  static {
    new PersonHolder<>((byte) 0);
    new PersonWrapper<>((byte) 0);
  }
}
