/*
 * Builds a Drive files.list request limited to folders by MIME type, in the configured spaces,
 * with team drive items optionally included.
 */
package unnamed;

import com.google.api.services.drive.Drive;

/**
 * Query to retrieve all folders.
 *
 */
final class FolderListQuery extends GenoaRequestUriBuilder {

  private String spaces;

  private boolean includeTeamDrives;

  FolderListQuery(String spaces, boolean includeTeamDrives) {
    this.spaces = spaces;
    this.includeTeamDrives = includeTeamDrives;
  }

  @Override
  public final DriveRequest2 createRequest(DriveRequestFactory factory) {
    Drive.Files.List request = factory.listFiles();
    request.q = "mimeType = 'application/vnd.google-apps.folder'";
    request.spaces = spaces;
    // When the flag is false the field is left unset, not set to false.
    if (includeTeamDrives) {
      request.includeTeamDriveItems = includeTeamDrives;
    }
   return request;
  }
}
