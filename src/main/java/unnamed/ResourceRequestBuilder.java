/*
 * Supplies buildExportUrl with a Drive file get request for the spec's resource id, with alt set
 * to media so the request returns file content.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.Drive;

final class ResourceRequestBuilder extends GenoaRequestUriBuilder {

  ResourceRequestBuilder(ResourceSpec resourcespec) {
    resourceSpec = resourcespec;
  }

  @Override
  public final DriveRequest2<?> createRequest(DriveRequestFactory driveclient) {
    return (Drive.Files.Get) driveclient.getFile(resourceSpec.resourceId).setAlt("media");
  }

  private ResourceSpec resourceSpec;
}
