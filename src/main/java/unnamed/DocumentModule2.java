/*
 * Injectable class with no fields, built with no arguments.
 */
package unnamed;

import javax.inject.Inject;

public final class DocumentModule2 {
    @Inject
    public DocumentModule2() {
    }
}
