/*
 * Builds, once at class initialization, gRPC descriptors for unary calls of a backup service and
 * keeps three of them as constants. It also offers a factory that wraps a Channel. Each descriptor
 * is built the same way: mark the call unary, form the full method name from the service and
 * method names, attach request and response marshallers, and construct the MethodDescriptor from
 * the builder's four fields. The marshallers come from ProtoLiteMarshalled instances, each with a
 * distinct argument, request first and response second.
 */
package unnamed;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;

public final class GrpcCallFactory {
  /**
   * Passes the channel and a byte argument of 0 to ChannelAndCredentials; every call makes a new
   * wrapper.
   */
  public static ChannelAndCredentials newStub(Channel channel) {
    return new ChannelAndCredentials(channel, (byte) 0);
  }

  /**
   * Assigned only in the static block below. The type arguments fix the request and response
   * message classes each call uses.
   */
  public static final MethodDescriptor<ListBackupsRequest, BackupEntitiesResponse> listBackupsMethod;
  public static final MethodDescriptor<NameInfo, ListBackupsResponse> deleteBackupMethod;
  public static final MethodDescriptor<Profile, AndroidBackupItemsResponse> listAndroidBackupItemsMethod;

  static {
    MethodDescriptor.Builder importSnapshotBuilder = new MethodDescriptor.Builder();
    importSnapshotBuilder.requestMarshaller = null;
    importSnapshotBuilder.responseMarshaller = null;
    importSnapshotBuilder.type = MethodDescriptor.MethodType.UNARY;
    importSnapshotBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.apps.backup.v1.AppsBackupService", "ImportSnapshot");
    importSnapshotBuilder.requestMarshaller = new MethodDescriptor.MessageMarshaller(new ProtoLiteMarshalled(0));
    importSnapshotBuilder.responseMarshaller = new MethodDescriptor.MessageMarshaller(new ProtoLiteMarshalled(1));
    // The ImportSnapshot descriptor is built but not kept
    new MethodDescriptor(importSnapshotBuilder.type, importSnapshotBuilder.fullMethodName, importSnapshotBuilder.requestMarshaller, importSnapshotBuilder.responseMarshaller);

    MethodDescriptor.Builder listBackupsBuilder = new MethodDescriptor.Builder();
    listBackupsBuilder.requestMarshaller = null;
    listBackupsBuilder.responseMarshaller = null;
    listBackupsBuilder.type = MethodDescriptor.MethodType.UNARY;
    listBackupsBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.apps.backup.v1.AppsBackupService",
            "ListBackups");
    listBackupsBuilder.requestMarshaller = new MethodDescriptor.MessageMarshaller(new ProtoLiteMarshalled(2));
    listBackupsBuilder.responseMarshaller = new MethodDescriptor.MessageMarshaller(new ProtoLiteMarshalled(3));
    // A static final field must be assigned exactly once in this block, or the class will not
    // compile.
    listBackupsMethod = new MethodDescriptor(listBackupsBuilder.type, listBackupsBuilder.fullMethodName, listBackupsBuilder.requestMarshaller, listBackupsBuilder.responseMarshaller);

    MethodDescriptor.Builder deleteBackupBuilder = new MethodDescriptor.Builder();
    deleteBackupBuilder.requestMarshaller = null;
    deleteBackupBuilder.responseMarshaller = null;
    deleteBackupBuilder.type = MethodDescriptor.MethodType.UNARY;
    deleteBackupBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.apps.backup.v1.AppsBackupService", "DeleteBackup");
    deleteBackupBuilder.requestMarshaller = new MethodDescriptor.MessageMarshaller(new ProtoLiteMarshalled(4));
    deleteBackupBuilder.responseMarshaller = new MethodDescriptor.MessageMarshaller(new ProtoLiteMarshalled(5));
    deleteBackupMethod = new MethodDescriptor(deleteBackupBuilder.type, deleteBackupBuilder.fullMethodName, deleteBackupBuilder.requestMarshaller, deleteBackupBuilder.responseMarshaller);

    MethodDescriptor.Builder listItemsBuilder = new MethodDescriptor.Builder();
    listItemsBuilder.requestMarshaller = null;
    listItemsBuilder.responseMarshaller = null;
    listItemsBuilder.type = MethodDescriptor.MethodType.UNARY;
    listItemsBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.internal.apps.backup.v1.AppsBackupService", "ListAndroidBackupItems");
    listItemsBuilder.requestMarshaller = new MethodDescriptor.MessageMarshaller(new ProtoLiteMarshalled(6));
    listItemsBuilder.responseMarshaller = new MethodDescriptor.MessageMarshaller(new ProtoLiteMarshalled(7));
    // A failure anywhere in this block fails class initialization, and later uses of the class
    // then throw NoClassDefFoundError.
    listAndroidBackupItemsMethod = new MethodDescriptor(listItemsBuilder.type, listItemsBuilder.fullMethodName, listItemsBuilder.requestMarshaller, listItemsBuilder.responseMarshaller);
  }
}
