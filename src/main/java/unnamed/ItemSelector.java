/*
 * Selection state for a host activity. It holds an initially empty list of items, each wrapping a
 * DiscussionStateController, the selected item (null until it is set) and an AccountId provider.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemSelector {
    public final List<Item> items = new ArrayList<>();
    public final HostActivity host;
    public final Provider<AccountId> provider;
    public Item selected;

    public static final class Item {
        public final DiscussionStateController item;

        public Item(DiscussionStateController item) {
            this.item = item;
        }
    }

    public ItemSelector(HostActivity hostActivity, Provider<AccountId> provider2) {
        this.host = hostActivity;
        this.provider = provider2;
    }
}
