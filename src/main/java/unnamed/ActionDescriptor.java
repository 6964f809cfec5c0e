package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A single selection action as shown in the action bar and menus: the action to run, its icon,
 * title and content description resources, its menu item id and the event logged when it runs.
 */
public final class ActionDescriptor<S> implements ActionEntry<S> {
  public final SelectionAction<S> action;
  public final int iconRes;
  public final int titleRes;
  public final int contentDescriptionRes;
  public final int menuId;
  public final TrackerEvent event;
  private EventCallback callback;

  public ActionDescriptor(SelectionAction<S> action, int iconRes, int titleRes,
      int contentDescriptionRes, int menuId, TrackerEvent event) {
    if (action == null) {
      throw new NullPointerException();
    }
    this.action = action;
    this.iconRes = iconRes;
    this.titleRes = titleRes;
    this.contentDescriptionRes = contentDescriptionRes;
    this.menuId = menuId;
    this.event = event;
  }

  /** Same as the six-argument constructor; the last argument only tells the two apart. */
  public ActionDescriptor(SelectionAction<S> action, int iconRes, int titleRes,
      int contentDescriptionRes, int menuId, TrackerEvent event, byte unused) {
    this(action, iconRes, titleRes, contentDescriptionRes, menuId, event);
  }

  @Override
  public void register(EventCallback callback) {
    this.callback = callback;
  }

  @Override
  public Map<Integer, ActionEntry<S>> getActionsByMenuId() {
    return Collections.<Integer, ActionEntry<S>>singletonMap(menuId, this);
  }

  @Override
  public Integer[] getActionIds() {
    return new Integer[] {menuId};
  }

  public SelectionAction<S> getAction() {
    return action;
  }

  public TrackerEvent getEvent() {
    return event;
  }

  /** Whether the action can run on {@code selection}: it must accept every selected item. */
  public boolean isEnabled(ImmutableList<S> selection) {
    if (selection.isEmpty()) {
      return false;
    }
    for (S item : selection) {
      if (!action.isEnabled(selection, item)) {
        return false;
      }
    }
    return true;
  }

  /** Runs the action through the registered callback; does nothing before registration. */
  public void perform() {
    if (callback != null) {
      callback.onEvent(action, event);
    }
  }
}
