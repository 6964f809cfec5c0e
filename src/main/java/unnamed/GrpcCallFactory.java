package unnamed;

import io.grpc.MethodDescriptor;

/**
 * Holds the AppsBackupService method descriptors, all built once in the static initializer.
 */
public final class GrpcCallFactory {
  /**
   * Each call returns a new ChannelAndCredentials wrapping the given channel.
   */
  public static ChannelAndCredentials newStub(Channel channel) {
    return new ChannelAndCredentials(channel, (byte) 0);
  }

  /**
   * The type arguments must agree with the marshaller ids paired with each method below. Change
   * both together.
   */
  public static final MethodDescriptor<Label2, Bundle10> listBackupsMethod;
  public static final MethodDescriptor<NameInfo, ListBackupsResponse> deleteBackupMethod;
  public static final MethodDescriptor<Profile, Container3> listAndroidBackupItemsMethod;

  static {
    // Every method is UNARY and takes the next two ProtoLiteMarshalled ids: 0–1 here, then 2–3,
    // 4–5 and 6–7.
    MethodDescriptor.a importSnapshotBuilder = new MethodDescriptor.a();
    importSnapshotBuilder.a = null;
    importSnapshotBuilder.b = null;
    importSnapshotBuilder.c = MethodDescriptor.MethodType.UNARY;
    // The full method name is built from the service name plus the method name.
    importSnapshotBuilder.d = MethodDescriptor.a("google.internal.apps.backup.v1.AppsBackupService", "ImportSnapshot");
    importSnapshotBuilder.a = new MethodDescriptor.b(new ProtoLiteMarshalled(0));
    importSnapshotBuilder.b = new MethodDescriptor.b(new ProtoLiteMarshalled(1));
    // The ImportSnapshot descriptor is built but not kept
    new MethodDescriptor(importSnapshotBuilder.c, importSnapshotBuilder.d, importSnapshotBuilder.a, importSnapshotBuilder.b);

    MethodDescriptor.a listBackupsBuilder = new MethodDescriptor.a();
    listBackupsBuilder.a = null;
    listBackupsBuilder.b = null;
    listBackupsBuilder.c = MethodDescriptor.MethodType.UNARY;
    listBackupsBuilder.d = MethodDescriptor.a("google.internal.apps.backup.v1.AppsBackupService",
            "ListBackups");
    // Ids 2 and 3 belong to ListBackups. Renumbering any block must keep each pair with its own
    // method.
    listBackupsBuilder.a = new MethodDescriptor.b(new ProtoLiteMarshalled(2));
    listBackupsBuilder.b = new MethodDescriptor.b(new ProtoLiteMarshalled(3));
    listBackupsMethod = new MethodDescriptor(listBackupsBuilder.c, listBackupsBuilder.d, listBackupsBuilder.a, listBackupsBuilder.b);

    MethodDescriptor.a deleteBackupBuilder = new MethodDescriptor.a();
    deleteBackupBuilder.a = null;
    deleteBackupBuilder.b = null;
    deleteBackupBuilder.c = MethodDescriptor.MethodType.UNARY;
    deleteBackupBuilder.d = MethodDescriptor.a("google.internal.apps.backup.v1.AppsBackupService", "DeleteBackup");
    deleteBackupBuilder.a = new MethodDescriptor.b(new ProtoLiteMarshalled(4));
    deleteBackupBuilder.b = new MethodDescriptor.b(new ProtoLiteMarshalled(5));
    deleteBackupMethod = new MethodDescriptor(deleteBackupBuilder.c, deleteBackupBuilder.d, deleteBackupBuilder.a, deleteBackupBuilder.b);

    MethodDescriptor.a listItemsBuilder = new MethodDescriptor.a();
    listItemsBuilder.a = null;
    listItemsBuilder.b = null;
    listItemsBuilder.c = MethodDescriptor.MethodType.UNARY;
    listItemsBuilder.d = MethodDescriptor.a("google.internal.apps.backup.v1.AppsBackupService", "ListAndroidBackupItems");
    listItemsBuilder.a = new MethodDescriptor.b(new ProtoLiteMarshalled(6));
    listItemsBuilder.b = new MethodDescriptor.b(new ProtoLiteMarshalled(7));
    // The last pair, 6 and 7, belongs to ListAndroidBackupItems.
    listAndroidBackupItemsMethod = new MethodDescriptor(listItemsBuilder.c, listItemsBuilder.d, listItemsBuilder.a, listItemsBuilder.b);
  }
}
