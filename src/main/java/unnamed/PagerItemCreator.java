package unnamed;

import javax.inject.Inject;

/**
 * The pager item's creator that {@link PagerDeps} hands on. No caller uses a member of it yet, so
 * it holds nothing; the graph builds it without arguments.
 */
public final class PagerItemCreator {
    @Inject
    public PagerItemCreator() {}
}
