package unnamed;

import android.net.Uri;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

/**
 * A {@link CallFactory} decorator that enforces https protocol for {@code
 * YahRequest}. Requests without a scheme are upgraded to https. If the flag
 * {@code disableNonHttps} is turned on, this client will only allow https protocol
 * for each {@code YahRequest} it issues.
 */
public final class HttpsEnforcingClient extends HttpClientDecorator {

  /**
   * Defaults to off in production and on in tests, so tests reject plain http unless they opt out.
   */
  private static Flags.FlagPredicate<Boolean> disableNonHttpsFlag =
      Flags.booleanFlag("disableNonHttps", false).equalsValue(true);

  private FlagStore settings;

  public HttpsEnforcingClient(CallFactory issuer, FlagStore settings) {
    super(issuer);
    this.settings = settings;
  }

  @Override
  public YahResponse issue(YahRequest request) throws IOException {
    String url = request.url;
    Uri uri = Uri.parse(url);
    // Only a missing scheme is upgraded; an explicit http scheme is left as is and handled by the
    // flag check below.
    if (Strings.isNullOrEmpty(uri.getScheme())) {
      uri = uri.buildUpon().scheme("https").build();
    }

    // The error message quotes the caller's URL as given, not the scheme-upgraded one.
    if (disableNonHttpsFlag.matches(settings)) {
      if (!"https".equalsIgnoreCase(uri.getScheme())) {
        throw new IOException("Non https protocol is not allowed " + url);
      }
    }

    // The request is mutated in place, so the caller sees the rewritten URL after this call.
    request.url = uri.toString();
    return super.issue(request);
  }

  /**
   * A factory for creating {@link HttpsEnforcingClient}s.
   */
  public static final class HttpsEnforcingClientFactory implements CallFactory.Builder {

    private CallFactory.Builder builder;
    private FlagStore settings;

    public HttpsEnforcingClientFactory(CallFactory.Builder builder, FlagStore settings) {
      this.builder = builder;
      if (settings == null) {
        throw new NullPointerException();
      }
      this.settings = settings;
    }

    @Override
    public CallFactory build() {
      return new HttpsEnforcingClient(builder.build(), settings);
    }
  }
}
