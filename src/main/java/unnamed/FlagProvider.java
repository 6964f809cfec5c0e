/*
 * Exposes an observable stream telling whether something is enabled.
 */
package unnamed;

public interface FlagProvider {
    Observable<Boolean> getEnabled();
}
