/*
 * Single-method source of the current ListRange, implemented by list-backed and decorating
 * providers.
 */
package unnamed;

public abstract interface RangeProvider {
   public abstract ListRange getRange();
}
