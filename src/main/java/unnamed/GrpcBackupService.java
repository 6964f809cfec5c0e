/*
 * Talks to the backup backend over gRPC, with one attempt per request. Each read or per-entity
 * delete builds a fresh TLS channel through createChannel, which fetches an auth token for the
 * account, and then makes a single blocking call. Reads hand the response to BackupInfoConverter.
 * deleteAllEntities goes through turnOffClient instead, using an app id read from flags. Any
 * failure reaches the caller with no retry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.apps.docs.drive.carbon.BackupAppInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

import io.grpc.okhttp.NegotiationType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/** Communicates with the backup service using gRPC. */
public final class GrpcBackupService implements BackupService {

  private Context appContext;
  private AuthTokenStore authTokenManager;
  private FlagStore flags;
  private DriveFactory turnOffClient;
  /**
   * Sent in every list request: as subtitle when loading content and as description when listing
   * entities.
   */
  private String accountName;
  private Clock userInfoProvider;

  @Inject
  public GrpcBackupService(Context appContext, AuthTokenStore authTokenManager, FlagStore flags,
      String accountName, DriveFactory turnOffClient,
      Clock userInfoProvider) {
    this.appContext = appContext;
    this.authTokenManager = authTokenManager;
    this.flags = flags;
    this.accountName = accountName;
    this.userInfoProvider = userInfoProvider;
    this.turnOffClient = turnOffClient;
  }

  /**
   * Called once per request, so every call asks authTokenManager for a token with the oauth scope
   * flag; the backend host and port also come from flags. Every exception, including a token
   * failure, becomes BackupException with the original as cause.
   */
  private ChannelAndCredentials createChannel(AccountId account) throws BackupException {
    try {
      List interceptors = new ArrayList<>();
      ChannelHolder channelHolder = new ChannelHolder(new AuthToken(
          authTokenManager.getToken(account, BackupFlags.oauthScope.read(flags))));
      Executors.newSingleThreadExecutor();
      interceptors.add(new ChannelInterceptor(channelHolder));

      SSLContext sc = SSLContext.getInstance("TLS");
      sc.init(null, null, null);
      ChannelBuilder channelBuilder =
          new ChannelBuilder(BackupFlags.backendUrl.read(flags), BackupFlags.sslPort.read(flags));
      channelBuilder.sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
      channelBuilder.negotiationType = NegotiationType.TLS;
      SocketSpec socketSpec = SocketSpec.DEFAULT;
      // Requires a TLS connection spec and rejects plaintext. The catch below turns the thrown
      // exception into BackupException.
      if (!socketSpec.tls) {
        throw new IllegalArgumentException("plaintext ConnectionSpec is not accepted");
      }
      channelBuilder.connectionSpec = socketSpec;
      channelBuilder.interceptors.addAll(interceptors);
      return GrpcCallFactory.newStub(
          InterceptedChannels.intercept(channelBuilder.build(), interceptors));
    } catch (Exception e) {
      throw new BackupException("Unable to fetch backup data", e);
    }
  }

  @Override
  public Pair<List<BackupContentInfo>, List<BackupAppInfo>> getBackupContent(
      AccountId account, String entityId) throws BackupException {
    // The entity id travels as title and the account name as subtitle.
    Profile profileLoadRequest = new Profile();
    profileLoadRequest.subtitle = accountName;
    profileLoadRequest.title = entityId;
    ChannelAndCredentials channelAndCredentials = createChannel(account);
    AndroidBackupItemsResponse profileLoadResponse =
        GrpcCalls.blockingCall(channelAndCredentials.channel, GrpcCallFactory.listAndroidBackupItemsMethod,
            channelAndCredentials.credentials, profileLoadRequest);
    return BackupInfoConverter.buildContentAndAppInfos(profileLoadResponse);
  }

  @Override
  public List<BackupEntityInfo> getBackupEntities(AccountId account) throws BackupException {
    ListBackupsRequest labelLoadRequest = new ListBackupsRequest();
    labelLoadRequest.description = accountName;
    ChannelAndCredentials channelAndCredentials = createChannel(account);
    BackupEntitiesResponse labelBundleLoadResponse =
        GrpcCalls.blockingCall(channelAndCredentials.channel, GrpcCallFactory.listBackupsMethod,
            channelAndCredentials.credentials, labelLoadRequest);
    // Conversion receives the app context and userInfoProvider, the Clock, along with the
    // response.
    return BackupInfoConverter.buildEntityInfos(appContext, labelBundleLoadResponse, userInfoProvider);
  }

  @Override
  public void deleteAllEntities(AccountId account) throws BackupException {
    // An empty or missing app id for the account stops here, before any network work.
    String appId = flags.getFlagValue(whatsappAppIdFlag, account);
    if (TextUtils.isEmpty(appId)) {
      throw new BackupException("Turn off not enabled", null);
    }
    try {
      // Any exception from creating the client, building the request or executing it becomes
      // BackupException, with the cause kept.
      turnOffClient.createDrive(account).deleteApp(appId).execute();
    } catch (Exception e) {
      throw new BackupException("Unable to turn off backup", e);
    }
  }

  @Override
  public void deleteEntity(AccountId account, String entityId) throws BackupException {
    NameInfo nameInfo = new NameInfo();
    nameInfo.name = entityId;
    ChannelAndCredentials channelAndCredentials = createChannel(account);
    // The response is discarded; success means the call returned without throwing.
    GrpcCalls.blockingCall(channelAndCredentials.channel, GrpcCallFactory.deleteBackupMethod,
        channelAndCredentials.credentials, nameInfo);
  }
}
