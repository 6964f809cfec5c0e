/*
 * Holds an injected CachedSearchStore and throws NullPointerException at construction when given
 * null.
 */
package unnamed;

import javax.inject.Inject;

public final class SourceHolder {
    public final CachedSearchStore source;
    
    @Inject
    public SourceHolder(final CachedSearchStore source) {
        if (source == null) {
            throw new NullPointerException();
        }
        this.source = source;
    }
}
