package unnamed;

/**
 * Hears of what happens to a highlight that a tutorial step shows: its target missing, the
 * highlighted target clicked, the highlight dismissed, and the highlight's fragment detached. Each
 * event names the highlight by its id (the step's id); a listener overrides the events it handles,
 * the others do nothing.
 */
public abstract class FragmentEventListener {

  public void onTargetNotFound(String callbackId) {}

  public void onHighlightClicked(String callbackId) {}

  public void onHighlightDismissed(String callbackId) {}

  public void onDetached(String callbackId) {}
}
