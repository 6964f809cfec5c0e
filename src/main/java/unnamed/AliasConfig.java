/*
 * Supplies alias class names, plus a package list whose order sets alias priority.
 */
package unnamed;

import java.util.List;

public interface AliasConfig {
    List<String> getAliasNames();

    List<String> getPackageNames();
}
