package unnamed;

import android.accounts.AuthenticatorException;

import com.google.api.services.drive.DriveRequest;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A class which encapsulates the retry logic for Drive API requests.
 */
@Singleton
public final class DriveRequestExecutor {

	private AuthSession tokenProvider;

	@Inject
	public DriveRequestExecutor(AuthSession authSession) {
		if (authSession == null) {
			throw new NullPointerException();
		}
		this.tokenProvider = authSession;
	}

	/**
	 * Executes the given request and retries once with a new token if it fails
	 * with an API error.
	 */
	public <T> T executeWithRetry(AccountId accountId, DriveRequest<T> request)
			throws IOException, AuthenticatorException, AccountException {
		// Uses the stored token only when the request has none, so a token set by the caller is
		// kept.
		if (Strings.isNullOrEmpty(request.oauthToken)) {
			request.setOauthToken(tokenProvider.tokenStore.getToken(accountId, AuthTokenType.DRIVE));
		}
		// At most two attempts; an ApiException from the second attempt reaches the caller.
		try {
			return request.execute();
		} catch (ApiException e) {
			// Fetch a new token and try once more.
			request.setOauthToken(tokenProvider.tokenStore.refreshToken(accountId, AuthTokenType.DRIVE));
			return request.execute();
		}
	}

}
