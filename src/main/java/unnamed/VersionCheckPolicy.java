/*
 * Contract for deciding whether the app version is acceptable, and for showing the check through a
 * fragment manager.
 */
package unnamed;

public interface VersionCheckPolicy {
    boolean isUpToDate();

    void show(FragmentManager2 fragmentManager2);
}
