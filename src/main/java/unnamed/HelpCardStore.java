/*
 * Injectable class with no state or behaviour; its no-argument constructor lets Dagger build it.
 */
package unnamed;

import javax.inject.Inject;

public final class HelpCardStore {
    @Inject
    public HelpCardStore() {
    }
}
