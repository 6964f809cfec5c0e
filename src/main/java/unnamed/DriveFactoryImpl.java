package unnamed;

import java.io.IOException;

import android.accounts.AuthenticatorException;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequest;
import com.google.api.services.drive.DriveRequestInitializer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implementation for {@link DriveFactory}.
 */

@Singleton
public final class DriveFactoryImpl implements DriveFactory {

	private HttpTransport httpTransport;
	private AuthSession tokenProvider;

	@Inject
	public DriveFactoryImpl(AuthSession tokenProvider, HttpTransport httpTrransport) {
		this.tokenProvider = tokenProvider;
		this.httpTransport = httpTrransport;
	}

	/** Creates a request factory using the current token of the specified account. */
	@Override
	public DriveRequestFactory createDrive(AccountId accountId) throws AuthenticatorException, AccountException, IOException {
		String token = tokenProvider.tokenStore.getToken(accountId, AuthTokenType.DRIVE);
		return new DriveRequestFactory(
				// Initialize the Drive client Builder with transport and parser
				new Drive.Builder(httpTransport, new JsonFactory(), null)
						// The next line ensures the auth token is set on the
						// request
						.setGoogleClientRequestInitializer(new AuthTokenInitializer(token))
						.build());
	}

	/**
	 * Sets the given OAuth token on every Drive request.
	 */
	static final class AuthTokenInitializer extends DriveRequestInitializer {

		private String token;

		AuthTokenInitializer(String token) {
			// Fails at construction instead of sending requests with no token.
			if (token == null) {
				throw new NullPointerException();
			}
			this.token = token;
		}

		@Override
		public void customizeRequest(DriveRequest<?> request) {
			request.setOauthToken(token);
		}
	}
}
