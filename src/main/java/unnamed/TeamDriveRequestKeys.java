/*
 * Holds the listener key for the TeamDriveRequest type.
 */
package unnamed;

public final class TeamDriveRequestKeys {
  public static final CompositeListener.ListenerKey<TeamDriveRequest> KEY =
      new CompositeListener.ListenerKey<TeamDriveRequest>(TeamDriveRequest.class);
}
