/*
 * Supplies a collection of package names on request.
 */
package unnamed;

import java.util.Collection;

public interface PackageNameSource {
    Collection<String> getPackageNames();
}
