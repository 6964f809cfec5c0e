package unnamed;

import javax.inject.Inject;

/**
 * The item selector's settings that {@link DiscussionStateController} is built with. The controller
 * keeps no member of it and no caller reads one, so it holds nothing; the graph builds it without
 * arguments.
 */
public final class ItemSelectorConfig {
    @Inject
    public ItemSelectorConfig() {}
}
