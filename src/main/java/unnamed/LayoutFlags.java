package unnamed;

import javax.inject.Inject;

/**
 * Layout settings handed to the discussion view helper when it is built; the helper reads its
 * screen class and column counts from the activity itself.
 */
public final class LayoutFlags {
    @Inject
    public LayoutFlags() {
    }
}
