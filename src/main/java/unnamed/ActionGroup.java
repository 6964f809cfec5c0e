package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Several selection actions that share one place in the action bar (star/unstar, pin/unpin,
 * move/add/copy); the first one that applies to the selection is shown.
 */
public final class ActionGroup<S> implements ActionEntry<S> {
  public final ImmutableList<ActionEntry<S>> entries;

  public ActionGroup(ImmutableList<ActionEntry<S>> entries) {
    this.entries = entries;
  }

  @Override
  public void register(EventCallback callback) {
    for (ActionEntry<S> entry : entries) {
      entry.register(callback);
    }
  }

  @Override
  public Map<Integer, ActionEntry<S>> getActionsByMenuId() {
    Map<Integer, ActionEntry<S>> byMenuId = new LinkedHashMap<Integer, ActionEntry<S>>();
    for (ActionEntry<S> entry : entries) {
      byMenuId.putAll(entry.getActionsByMenuId());
    }
    return byMenuId;
  }

  @Override
  public Integer[] getActionIds() {
    java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
    for (ActionEntry<S> entry : entries) {
      java.util.Collections.addAll(ids, entry.getActionIds());
    }
    return ids.toArray(new Integer[0]);
  }

  /** Collects the entries of a group in order. */
  public static final class Builder<S> {
    public final ImmutableList.Builder<ActionEntry<S>> list = new ImmutableList.Builder<ActionEntry<S>>();
  }
}
