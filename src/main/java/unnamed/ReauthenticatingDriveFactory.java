/*
 * Builds Drive request factories whose requests attach a bearer token on each send and, after a
 * 401, invalidate it and retry once. createDrive gives each Drive.Builder a RequestInitializer.
 * That initializer puts a ReauthenticatingHandler on every request as its response and pre-request
 * handler. The endpoint flag is split once into root URL and service path, used only in daily
 * mode. The batch URL captured at construction lets the handler add "/drive" to batch requests
 * when flagged.
 */
package unnamed;

import java.io.IOException;
import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;
import com.google.api.services.drive.Drive;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ReauthenticatingDriveFactory implements DriveFactory {

	/**
	 * Feature that appends "/drive" to the path of batch requests.
	 */
	public static final SimpleFeature rewriteBatchUrisFlag = FeatureConditions.flagged("genoa.rewrite_batch_uris");
	private static SimpleFeature dailyModeFlag = FeatureConditions.forMode(ClientMode.DAILY);

	/**
	 * This is read once in the constructor, so later flag changes are not seen by this singleton.
	 */
	private static Flags.FlagReader<String> endpointFlag = Flags.stringFlag("http.endpoint",
			"https://www.googleapis.com/drive/v2internal").asReader();
	private HttpTransport httpTransport;
	private AuthSession tokenProvider;
	private JsonFactory jsonFactory;
	private String rootUrl;
	private String servicePath;
	private RequestUrl interceptors;
	private FeatureChecker flags;

	@Inject
	public ReauthenticatingDriveFactory(HttpTransport httpTransport, AuthSession tokenProvider, JsonFactory jsonFactory,
			FeatureChecker flags, FlagStore flagStore) {
		this.httpTransport = httpTransport;
		this.tokenProvider = tokenProvider;
		this.jsonFactory = jsonFactory;
		this.flags = flags;

		// Extract the batch endpoint.
		this.interceptors = new BatchRequest(httpTransport, null).batchUrl;

		// Extract the root/service paths from the endpoint.
		Uri uri = Uri.parse(endpointFlag.read(flagStore));
		String scheme = uri.getScheme();
		String authority = uri.getHost();
		this.rootUrl = new StringBuilder(3 + String.valueOf(scheme).length() + String.valueOf(authority).length())
				.append(scheme).append("://").append(authority).toString();
		this.servicePath = uri.getPath();

	}

	@Override
	public DriveRequestFactory createDrive(AccountId accId) {
		// A new initializer per call binds the handler to this account, so each
		// DriveRequestFactory authenticates as accId.
		RequestInitializer initializer = new RequestInitializer(tokenProvider, flags, interceptors, accId,
				new AlwaysRetryPolicy());

		Drive.Builder builder = new Drive.Builder(httpTransport, jsonFactory, initializer);

		// Outside daily mode the builder keeps the library's default root URL and service path.
		if (flags.isEnabled(dailyModeFlag)) {
			builder.setRootUrl(rootUrl);
			builder.setServicePath(servicePath);
		}

		return new DriveRequestFactory(builder.build());
	}

	static final class AlwaysRetryPolicy implements RetryPolicy {
		@Override
		public boolean shouldRetry(HttpRequest context, boolean unusedCompleted) {
			return true;
		}
	}

	static final class RequestInitializer implements HttpRequestInitializer {
		private FeatureChecker flags;
		public final AuthSession tokenProvider;
		private RequestUrl credentialHandler;
		public final AccountId accountId;
		/**
		 * Set to true in the constructor and never changed, so initialize always installs the
		 * pre-request handler and retry policy.
		 */
		private boolean retryEnabled;
		private RetryPolicy unauthorizedHandler;

		public RequestInitializer(AuthSession tokenProvider, FeatureChecker flags, RequestUrl credentialHandler,
				AccountId accountId, RetryPolicy retryPolicy) {
			this.tokenProvider = tokenProvider;
			this.flags = flags;
			this.credentialHandler = credentialHandler;
			this.accountId = accountId;
			this.retryEnabled = true;
			this.unauthorizedHandler = retryPolicy;
		}

		@Override
		public void initialize(HttpRequest context) {
			// A fresh handler per request gives each request its own retried flag, so one 401
			// retry is allowed per request, not per factory.
			ReauthenticatingHandler handler = new ReauthenticatingHandler(flags, credentialHandler);
			context.responseHandler = handler;

			if (retryEnabled) {
				context.preRequestHandler = handler;
				context.retryPolicy = unauthorizedHandler;
			}
		}
         
		final class ReauthenticatingHandler implements HttpUnsuccessfulResponseHandler, PreRequestHandler {
            private FeatureChecker flags;
            private RequestUrl url;
            private boolean retried;
			public ReauthenticatingHandler(FeatureChecker flags, RequestUrl url) {
               this.flags = flags;
               this.url = url;
			}
			@Override
			public boolean handleUnsuccessful(HttpRequest context, HttpResponse responseInfo, boolean requestSucceeded) {
				// Only the first 401 on this request invalidates the stored Drive token and
				// returns true to ask for a retry. Other statuses, a second 401 or a failed
				// invalidation return false.
				if (responseInfo.statusCode == 401 && !retried) {
					try {
						retried = true;
						tokenProvider.tokenStore.invalidateToken(accountId, AuthTokenType.DRIVE);
						return true;
					} catch (AuthenticatorException e) {
						// Priority 6 is Android's ERROR level, so this logs only when the
						// configured level admits errors.
						if (6 >= LogConfig.level) {
							Log.e("ReauthenticatingDriveApiFactory",
									String.format(Locale.US, "Failed to generate new token.", new Object[0]), e);
						}
					}
				}
				return false;
			}
			@Override
			public void prepare(HttpRequest context) throws IOException {
				   // Append "/drive" to the path of batch requests
		           if (flags.isEnabled(rewriteBatchUrisFlag) && context.url.equals(url)) {
		               RequestUrl requestUrl = context.url;
		               List appendedParts = RequestUrl.toPathParts("/drive");
		               // The first appended part joins the last existing part and the rest follow.
		               // For example, parts ["", "batch"] with appended ["", "drive"] become ["",
		               // "batch", "drive"], which is /batch/drive.
		               if (requestUrl.pathParts != null && !requestUrl.pathParts.isEmpty()) {
		                   int size = requestUrl.pathParts.size();
		                   String last = String.valueOf(requestUrl.pathParts.get(size - 1));
		                   String first = String.valueOf((String) appendedParts.get(0));
		                   requestUrl.pathParts.set(size - 1, last.concat(first));
		                   requestUrl.pathParts.addAll(appendedParts.subList(1, appendedParts.size()));
		               } else {
		                   // With no existing parts, the appended list replaces them outright.
		                   requestUrl.pathParts = appendedParts;
		               }
		           }
				   try {
						// The token is fetched from the store on every send, not cached here, so
						// after an invalidation the store decides which token the retry carries.
						String token = tokenProvider.tokenStore.getToken(accountId, AuthTokenType.DRIVE);
						context.headers.setAuthorization(String.format(Locale.US, "Bearer %s", token));
					} catch (AuthenticatorException e) {
						if (6 >= LogConfig.level) {
							Log.e("ReauthenticatingDriveApiFactory",
									String.format(Locale.US, "Failed to get existing token.", new Object[0]), e);
						}
						// Token failures are wrapped in IOException, the only checked exception
						// prepare declares.
						throw new IOException(e);
					} catch (AccountException e) {
						if (6 >= LogConfig.level) {
							Log.e("ReauthenticatingDriveApiFactory",
									String.format(Locale.US, "Failed to get existing token.", new Object[0]), e);
						}
						throw new IOException(e);
					}
				}
         }
       }

}
