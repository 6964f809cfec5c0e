/*
 * Builds a display string of the form SimpleName{name=value, ...} for an object. A ToStringHelper
 * holds the target and a list of preformatted name=value entries in the order they were added, and
 * toString joins them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ToStringHelpers {
    public static final class ToStringHelper {
        private List<String> entries;

        private Object target;

        public ToStringHelper(Object target) {

            if (target == null) throw new NullPointerException("null reference");

            this.target = target;

            entries = new ArrayList<String>();
        }

        public final ToStringHelper addField(String fieldName, Object value) {

            // The value passes through String.valueOf, so null prints as null. On a Point,
            // addField("id", 7) then addField("name", null) yields Point{id=7, name=null}.
            entries.add(new StringBuilder(1 + String.valueOf(fieldName).length() + String.valueOf(value).length()).append(fieldName).append("=").append(value).toString());

            return this;
        }

        @Override
        public final String toString() {

            StringBuilder targetString = new StringBuilder(100).append(target.getClass().getSimpleName()).append('{');

            int size = entries.size();
            for (int k = 0; k < size; k++) {

                targetString.append(entries.get(k));
                // The separator follows every entry except the last, and with no entries the
                // result is just Point{}.
                if (k < size - 1) targetString.append(", ");

            }
            return targetString.append('}').toString();
        }
    }
}
