/*
 * Builds a Drive files.list request for items whose MIME type is not a folder, which is the
 * complement of FolderListQuery's query, in the configured spaces.
 */
package unnamed;

import com.google.api.services.drive.Drive;

/**
 * Query to retrieve all non-folder documents.
 *
 */
final class NonFolderFilesQuery extends GenoaRequestUriBuilder {

  private String spaces;

  private boolean includeTeamDrives;

  NonFolderFilesQuery(String spaces, boolean includeTeamDrives) {
    this.spaces = spaces;
    this.includeTeamDrives = includeTeamDrives;
  }

  @Override
  public final DriveRequest2 createRequest(DriveRequestFactory factory) {
    Drive.Files.List request = factory.listFiles();
    request.q = "mimeType != 'application/vnd.google-apps.folder'";
    request.spaces = spaces;
    // When the flag is false the field is left unset, not set to false.
    if (includeTeamDrives) {
      request.includeTeamDriveItems = includeTeamDrives;
    }
   return request;
  }
}
