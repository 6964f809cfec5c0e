/*
 * Builds a Drive team drives list request with maxResults set to the value given at construction;
 * FeedSyncAlgorithm passes its team drive sync limit.
 */
package unnamed;

import com.google.api.services.drive.Drive;

/**
 * Query to retrieve all team drives.
 *
 */
final class TeamDriveListQuery extends GenoaRequestUriBuilder {
  private int maxResults;

  TeamDriveListQuery(int maxResults) {
    this.maxResults = maxResults;
  }

  @Override
  public final DriveRequest2 createRequest(DriveRequestFactory factory) {
    Drive.Teamdrives.List request = factory.listTeamDrives();
    request.maxResults = maxResults;
   return request;
  }

}
