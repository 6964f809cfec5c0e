/*
 * Supplies a new default-locale Collator at primary strength on each get, so accent and case
 * differences are ignored.
 */
package unnamed;

import java.text.Collator;
import java.util.Locale;

final class CollatorProvider implements Supplier {
    CollatorProvider() {
    }

    @Override
    public final Object get() {
        Collator instance = Collator.getInstance(Locale.getDefault());
        instance.setStrength(0);
        return instance;
    }
}
