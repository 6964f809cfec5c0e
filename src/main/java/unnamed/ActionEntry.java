package unnamed;

import java.util.Map;

/**
 * One entry of the selection action bar: a single action or a group of them. Entries register
 * with the controller that runs them and report the menu ids they answer to.
 */
public interface ActionEntry<S> {
  /** Remembers the callback that runs this entry's actions when they are chosen. */
  void register(EventCallback callback);

  /** The single actions of this entry, by menu item id. */
  Map<Integer, ActionEntry<S>> getActionsByMenuId();

  /** The menu item ids of this entry's actions. */
  Integer[] getActionIds();
}
