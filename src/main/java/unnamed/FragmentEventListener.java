package unnamed;

/**
 * Hears of what happens to a tutorial step's fragments: the step dismissed, completed or skipped,
 * its sheet dismissed, and for a highlight its target missing, the highlight clicked, dismissed or
 * detached. Each event names the step or highlight by its id; a listener overrides the events it
 * handles, the others do nothing.
 */
public abstract class FragmentEventListener {

  public void onDismissStep(String stepId) {}

  public void onCompleteStep(String stepId) {}

  public void onSkipStep(String stepId) {}

  public void onDismissSheet(String stepId) {}

  public void onTargetNotFound(String callbackId) {}

  public void onHighlightClicked(String callbackId) {}

  public void onHighlightDismissed(String callbackId) {}

  public void onDetached(String callbackId) {}
}
