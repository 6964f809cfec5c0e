/*
 * Filter term that can duplicate itself. clone is routed to copy, so a subclass implements copying
 * only once.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;

abstract class CopyableTerm
extends FilterTerm {
    public CopyableTerm(FilterMode filterMode) {
        super(filterMode);
    }

    public abstract CopyableTerm copy();

    @Override
    public Object clone() {
        return this.copy();
    }
}
