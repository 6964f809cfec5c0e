/*
 * Talks to the backup backend over gRPC like GrpcBackupService, but retries the two list requests.
 * getBackupEntities and getBackupContent wrap their request in a RetryableCall, and callWithRetry
 * invokes it repeatedly. RetryableBackupCall calls back into loadEntities, which builds a fresh
 * channel, makes one blocking call and turns status errors into BackupException for callWithRetry
 * to inspect. An unauthenticated status invalidates the account's token; other failures back off
 * exponentially. Both deletes make a single attempt.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.apps.docs.drive.carbon.BackupAppInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

import io.grpc.Status;
import io.grpc.okhttp.NegotiationType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Communicates with the backup service using gRPC, retrying failed loads.
 */
public final class RetryingGrpcBackupService implements BackupService {

  /** Number of retries for a given service call. */
  private static final int MAX_ATTEMPTS = 5;

  /** Initial delay between retries, used to calculate exponential backoff. */
  private static final float INITIAL_DELAY = 1000;

  private Context appContext;
  private AuthTokenStore authTokenManager;
  private FlagStore flags;
  private DriveFactory turnOffClient;
  private String accountName;
  private Clock userInfoProvider;

  @Inject
  public RetryingGrpcBackupService(Context appContext, AuthTokenStore authTokenManager, FlagStore flags,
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
   * Makes up to MAX_ATTEMPTS + 1 calls in total. A null result also counts as a failure and is
   * retried. A BackupException on the last attempt is rethrown, so the method returns null only
   * when every attempt returned null.
   */
  @SuppressWarnings("unchecked")
  private static <T> T callWithRetry(
      AccountId account, FlagStore flags, AuthTokenStore authTokenManager,
      RetryableCall<T> call) throws BackupException {
    T value = null;
    // Counts down from 5 to 0, and the loop runs while it is not negative, so attempts happen with
    // 5, 4, 3, 2, 1 and 0 retries left.
    int retriesLeft = MAX_ATTEMPTS;
    boolean authTokenInvalidated;

    while (value == null && retriesLeft >= 0) {
      // Reset on each pass, so a skipped backoff applies only to the attempt right after a
      // successful invalidation.
      authTokenInvalidated = false;
      try {
        value = call.call();
      } catch (BackupException e) {
        Throwable cause = e.getCause();
        // Checked before the cause is examined, so the final failure propagates unchanged with its
        // original cause.
        if (retriesLeft <= 0) {
          throw e;
        }
        // Only a gRPC status error carried as the cause can trigger token invalidation. Failures
        // from createChannel, such as a token fetch error, carry other causes and take the backoff
        // path.
        if (cause instanceof GrpcStatusException) {
          GrpcStatusException statusException = (GrpcStatusException) cause;
          // Any failure on the last attempt is rethrown.
          if (retriesLeft <= 0) {
            throw e;
          } else if (statusException.status
              .getCode().equals(Status.Code.UNAUTHENTICATED)) {
            try {
              // Invalidation makes the next attempt's createChannel ask authTokenManager for a
              // token again. If invalidation throws AuthenticatorException, the error is only
              // logged and the loop backs off as for any other failure.
              authTokenManager.invalidateToken(
                  account, BackupFlags.oauthScope.read(flags));
              authTokenInvalidated = true;
            } catch (AuthenticatorException ae) {
              // Logs only when LogConfig.level is at most Log.ERROR.
              if (Log.ERROR >= LogConfig.level) {
                Log.e("RetryingGrpcCarbonBackupManager", "Unable to invalidate auth token.");
              }
            }
          }
        }
      }
      // Null here means the call either failed or returned null, and both cases are handled the
      // same way.
      if (value == null) {
        // Only allow 'best effort' retries. If unable to refresh the auth
        // token, just keep on trucking.
        if (!authTokenInvalidated) {
          // If invalidating the auth token was successful, retry right away.
          // If invalidating the auth token was not successful, take a little
          // break before taking another whack at things.
          int attemptNumber = MAX_ATTEMPTS - retriesLeft;
          try {
            // The backoff is INITIAL_DELAY times 2 to the attempt number. With 5 retries left,
            // attemptNumber is 0 and the wait is 1000 ms; after that come 2000, 4000, 8000 and
            // 16000 ms, about 31 seconds across the five retries.
            Thread.sleep((long) Math.scalb(INITIAL_DELAY, attemptNumber));
          } catch (InterruptedException e) {
            // An interrupt stops retrying at once, and the interrupt flag is restored before the
            // exception is thrown.
            Thread.currentThread().interrupt();
            throw new BackupException("Interrupted while waiting to retry", e);
          }
        }
        // Decremented on every failed pass, including one that skipped the wait, so repeated
        // unauthenticated responses still cannot cause more than six calls.
        retriesLeft--;
      }
    }
    return value;
  }

  /**
   * Same channel setup as GrpcBackupService, but called once per attempt, so every retry fetches a
   * token and opens a new TLS channel. Any exception becomes BackupException with the original
   * cause, and callWithRetry backs off on it.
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
      channelBuilder.interceptors.addAll(interceptors);
      SocketSpec socketSpec = SocketSpec.DEFAULT;
      if (!socketSpec.tls) {
        throw new IllegalArgumentException("plaintext ConnectionSpec is not accepted");
      }
      channelBuilder.connectionSpec = socketSpec;
      return GrpcCallFactory.newStub(
          InterceptedChannels.intercept(channelBuilder.build(), interceptors));
    } catch (Exception e) {
      throw new BackupException("Unable to fetch backup data", e);
    }
  }

  @Override
  public Pair<List<BackupContentInfo>, List<BackupAppInfo>> getBackupContent(
      AccountId account, String entityId) throws BackupException {
    Profile profileLoadRequest = new Profile();
    profileLoadRequest.subtitle = accountName;
    profileLoadRequest.title = entityId;
    // The wrapper's result is cast to AndroidBackupItemsResponse and then passed to
    // BackupInfoConverter.
    AndroidBackupItemsResponse profileLoadResponse =
        (AndroidBackupItemsResponse) callWithRetry(
            account, flags, authTokenManager, new DeferredCall(this, account, profileLoadRequest));
    return BackupInfoConverter.buildContentAndAppInfos(profileLoadResponse);
  }

  @Override
  public List<BackupEntityInfo> getBackupEntities(AccountId account) throws BackupException {
    ListBackupsRequest labelLoadRequest = new ListBackupsRequest();
    labelLoadRequest.description = accountName;
    BackupEntitiesResponse labelBundleLoadResponse =
        callWithRetry(
            account, flags, authTokenManager, new RetryableBackupCall(this, account, labelLoadRequest));
    return BackupInfoConverter.buildEntityInfos(appContext, labelBundleLoadResponse, userInfoProvider);
  }

  /**
   * Only a GrpcStatusException from the blocking call is wrapped here. A BackupException from
   * createChannel passes through as it is, with a non-gRPC cause.
   */
  AndroidBackupItemsResponse loadContent(AccountId account, Profile profileLoadRequest) throws BackupException {
    try {
      ChannelAndCredentials channelAndCredentials = createChannel(account);
      return GrpcCalls.blockingCall(channelAndCredentials.channel, GrpcCallFactory.listAndroidBackupItemsMethod,
          channelAndCredentials.credentials, profileLoadRequest);
    } catch (GrpcStatusException e) {
      throw new BackupException(
          "Unable to load backup content for entity", e);
    }
  }

  /**
   * Invoked by RetryableBackupCall once per attempt; it wraps errors the same way loadContent
   * does.
   */
  BackupEntitiesResponse loadEntities(AccountId account, ListBackupsRequest labelLoadRequest) throws BackupException {
    try {
      ChannelAndCredentials channelAndCredentials = createChannel(account);
      return GrpcCalls.blockingCall(channelAndCredentials.channel, GrpcCallFactory.listBackupsMethod,
          channelAndCredentials.credentials, labelLoadRequest);
    } catch (GrpcStatusException e) {
      throw new BackupException("Unable to load backup list for account.", e);
    }
  }

  @Override
  public void deleteAllEntities(AccountId account) throws BackupException {
    // Same turn-off path as GrpcBackupService, done once with no retry; an empty app id fails
    // before any network work.
    String appId = flags.getFlagValue(whatsappAppIdFlag, account);
    if (TextUtils.isEmpty(appId)) {
      throw new BackupException("Turn off not enabled", null);
    }
    try {
      turnOffClient.createDrive(account).deleteApp(appId).execute();
    } catch (Exception e) {
      throw new BackupException("Unable to turn off backup", e);
    }
  }

  @Override
  public void deleteEntity(AccountId account, String entityId) throws BackupException {
    // Single attempt: unlike the list calls, this does not go through callWithRetry.
    NameInfo nameInfo = new NameInfo();
    nameInfo.name = entityId;
    ChannelAndCredentials channelAndCredentials = createChannel(account);
    GrpcCalls.blockingCall(channelAndCredentials.channel, GrpcCallFactory.deleteBackupMethod,
        channelAndCredentials.credentials, nameInfo);
  }

  /** A Callable whose call only throws BackupException. */
  interface RetryableCall<T> extends Callable<T> {
    /**
     * Narrowing Callable's throws clause to BackupException lets callWithRetry catch only that
     * type. Unchecked exceptions from a call escape the loop and are not retried.
     */
    @Override
    T call() throws BackupException;
  }
}
