package unnamed;

/**
 * Receives a click on a selection action: the action to run on the current selection and the
 * tracker event to log for it.
 */
public interface EventCallback {
  void onEvent(SelectionAction selectionAction, TrackerEvent trackerEvent);
}
