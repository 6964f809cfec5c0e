package unnamed;

import io.grpc.MethodDescriptor;

/**
 * Makes the empty messages that the backup service's responses (and requests) are parsed into,
 * by the index its method descriptors give: two per method, request then response.
 */
final class ProtoLiteMarshalled implements MethodDescriptor.MessageFactory {
  private final int id;

  ProtoLiteMarshalled(int id) {
    this.id = id;
  }

  @Override
  public Message2 newInstance() {
    switch (id) {
      case 0:
      case 1:
        // ImportSnapshot's messages are not part of this app; its descriptor is never called.
        throw new UnsupportedOperationException("ImportSnapshot messages are not available");
      case 2:
        return new ListBackupsRequest();
      case 3:
        return new BackupEntitiesResponse();
      case 4:
        return new NameInfo();
      case 5:
        return new ListBackupsResponse();
      case 6:
        return new Profile();
      case 7:
        return new AndroidBackupItemsResponse();
      default:
        throw new AssertionError();
    }
  }
}
