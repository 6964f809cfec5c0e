/*
 * Class with no members; TeamDriveRootsNavigationMode passes a new instance to its superclass
 * constructor.
 */
package unnamed;

public class EmptyCallbacks {
}
