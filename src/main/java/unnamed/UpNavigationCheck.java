package unnamed;

/**
 * Interface that abstracts the Up button navigation: depending on the type of view, hierarchical
 * parent navigation or home navigation will occur.
 */
public interface UpNavigationCheck {
  /**
   * Returns true if the view supports hierarchical parent navigation when the trigger is the up
   * button on its action bar.
   */
  boolean isUpNavigable();
}
