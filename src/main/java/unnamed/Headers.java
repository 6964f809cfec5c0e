/*
 * Subclasses supply headers as a map from each name to its list of values.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class Headers implements Serializable {
    public static final long serialVersionUID = 15941645400641665L;

    public abstract Map<String, List<String>> getHeaders();
}
