/*
 * Supplies a help card on demand and is called on the supplier's background executor.
 */
package unnamed;

public interface HelpCardProvider {
    HelpCard get();
}
