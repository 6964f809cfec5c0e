/*
 * Holder class whose only member is the empty marker interface Contract.
 */
package unnamed;

public final class Contracts {

  public interface Contract {}
}
