/*
 * Has no members; its class body is empty and declares nothing.
 */
package unnamed;

public final class TeamDriveDialogModule {
}
