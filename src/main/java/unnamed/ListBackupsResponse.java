package unnamed;

/**
 * The backup service's answer to DeleteBackup. It has no fields of its own: whatever the server
 * sends is kept as unknown fields.
 */
public final class ListBackupsResponse extends ExtendableMessage<ListBackupsResponse> {

  public ListBackupsResponse() {
    unknownFieldData = null;
    cachedSize = -1;
  }
}
