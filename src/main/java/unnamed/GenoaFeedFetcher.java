/*
 * Fetches one Drive feed page over authenticated HTTP and hands the open response to a parser.
 * executeRequest adds a fields parameter chosen by feed type, issues the rewritten request, and on
 * a 2xx reply detaches the stream so the returned FeedResult owns it. fetchPage adds one retry: a
 * 400 reply to a request carrying a page token is retried without the token.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.util.JsonReader;

import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.DocEntryParserHelper;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.PagedFeedParser;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.TeamDriveFeedParser;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Fetches feed pages from a Genoa server through HTTP.
 */
public final class GenoaFeedFetcher {
  // Issues the authenticated requests.
  private AuthenticatedHttpIssuer transport;

  // Translates feed uris to http requests.
  private RequestSettingsUriRewriter requestFactory;

  private FeatureChecker config;

  @Inject
  public GenoaFeedFetcher(AuthenticatedHttpIssuer transport,
      RequestSettingsUriRewriter requestFactory,
      FeatureChecker config) {
    this.transport = transport;
    this.config = config;
    this.requestFactory = requestFactory;
  }

  /**
   * Executes a query against the api.
   */
  private FeedResult executeRequest(FeedParserFactory parserFactory,
      AccountId accountName, ImmutableSyncUriString feedUri) throws IOException, AuthenticatorException, AccountException {
    Uri uri = Uri.parse(feedUri.uriString);
    String fields;
    // Team drive lists use their own field list; every other feed type asks DocEntryParserHelper,
    // which also receives the feature flags.
    if (ImmutableSyncUriString.FeedType.TEAM_DRIVE_LIST.equals(feedUri.feedType)) {
      fields = TeamDriveFeedParser.teamDriveListFields();
    } else {
      fields = DocEntryParserHelper.getFields(feedUri.feedType, config);
    }
    // For this sync uri type, the spelling and suggested-query tags are joined onto the field list
    // with ExpressionBuilder.SEPARATOR.
    if (111 == feedUri.syncUri.type.intValue()) {
      fields = ExpressionBuilder.SEPARATOR.appendTo(new StringBuilder(), Arrays.asList(
          new String[] {fields,
                        PagedFeedParser.Tag.SPELL_RESPONSE.toString(),
                        PagedFeedParser.Tag.SUGGESTED_NLP_QUERIES.toString()
                        }
      ).iterator()).toString();
    }
    Uri fieldsUri = uri.buildUpon()
        .appendQueryParameter("fields", fields)
        .build();
    // The rewriter combines the fields URI with the sync uri's settings to produce the request
    // URL.
    YahRequest request = new YahRequest(requestFactory.rewrite(fieldsUri, feedUri.syncUri));
    request.headers.add("Content-Type", "application/json; charset=UTF-8");
    request.headers.add("Host", AbstractGoogleClient.configuredHost("www.googleapis.com"));

    // stream stays null until detach succeeds, and the finally block relies on that. If it is
    // null, this method closes the transport; if it is non-null, the parser owns the stream.
    Closeable stream = null;
    try {
      YahResponse response = transport.issueAuthenticated(accountName, request,
          AuthConfig.forUri(Uri.parse(request.url)));

      // check response
      if (isResponseSuccess(response.getStatusCode())) {
        // Parse the response; the detached stream stays open for the parser.
        JsonReader reader = new JsonReader(
            new InputStreamReader(response.getContent(), Charsets.UTF8));
        // Detach runs before createParser, so if createParser throws, the catch block closes the
        // detached stream.
        stream = transport.detach();
        return parserFactory.createParser(reader, stream, feedUri.feedType);
      } else {
        // A non-2xx reply becomes a ServerErrorException carrying the HTTP code, which fetchPage
        // inspects.
        ServerErrorException.ErrorDetails error = new ServerErrorException.ErrorDetails(response);
        throw new ServerErrorException(error.code, error.toString());
      }
    } catch (IOException | RuntimeException e) {
      if (stream != null) {
        stream.close();
        // Resetting to null makes the finally block close the transport as well.
        stream = null;
      }
      throw e;
    } finally {
      if (stream == null) {
        transport.close();
      }
    }
  }

  public FeedResult fetchPage(FeedParserFactory parserFactory, AccountId accountName,
      ImmutableSyncUriString feedUri) throws IOException, AuthenticatorException, AccountException {
    FeedResult feedResult = null;
    try {
      feedResult = executeRequest(parserFactory, accountName, feedUri);
    } catch (ServerErrorException e) {
      // On a bad request, retry once without the page token.
      if (e.code == 400) {
        Uri uri = Uri.parse(feedUri.uriString);
        if (uri.getQueryParameter("pageToken") != null) {
          // The retry runs outside the catch's protection, so a second failure propagates to the
          // caller.
          uri = UriUtils.replaceQueryParameter(uri, "pageToken", null);
          feedUri = new ImmutableSyncUriString(
              uri.toString(), feedUri.feedType, feedUri.syncUri);
          feedResult = executeRequest(parserFactory, accountName, feedUri);
        } else {
          throw e;
        }
      } else {
        throw e;
      }
    }
    return feedResult;
  }

  private static boolean isResponseSuccess(int statusCode) {
    // Example: 204 counts as success, while 304 and 400 do not.
    return statusCode >= 200 && statusCode < 300;
  }
}
