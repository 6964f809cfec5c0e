package unnamed;

/**
 * A trait that ensures the given key is not found in the fragments.
 *
 */
public final class TutorialKeyAbsentFilter implements TutorialFilter {

  private String key;

  public TutorialKeyAbsentFilter(String key) {
    this.key = key;
  }

  @Override
  public final boolean accept(HostActivity activity) {
    // Passes when no fragment is registered under this key.
    return ((FragmentManager2) activity.fragments.host.fragmentManager)
        .findFragmentByTag(key) == null;
  }
}
