/*
 * Parses a Drive URL into a UrlDetails. parse strips a leading path prefix, picks a pattern list
 * by host, and takes the first pattern that matches. buildResult then maps that pattern to a
 * UrlType through a fixed table and, for forms when a flag is on, sets a chromeless query
 * parameter. URLs that have no path or match no pattern become UNDETERMINED details with no
 * resource ID.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.openurl.UrlType;
import com.google.android.libraries.docs.utils.uri.DasherUriHelper;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;

import javax.inject.Inject;

import dagger.Module;

/**
 * Parses Drive URLs into a {@link UrlDetails} object synchronously.
 */
@Module
public final class UrlParserImpl extends AbstractUrlParser implements UrlParser {

  /**
   * Read only when a FORM pattern matches.
   */
  private FlagStore config;

  /**
   * Several patterns share a type; for example, DOCUMENT, DOCUMENT_2 and DOCUMENT_3 all map to
   * DOCUMENT. A matched pattern absent from this table yields a null type, which the UrlDetails
   * constructor rejects with a NullPointerException.
   */
  private Map<UrlPattern, UrlType> typeByPattern;

  @Inject
  public UrlParserImpl(FlagStore config) {
    super();
    this.config = config;
    typeByPattern = new ImmutableMap.Builder<UrlPattern, UrlType>()
        .put(UrlPatterns.SPREADSHEET, UrlType.SPREADSHEET)
        .put(UrlPatterns.PUB_DOCUMENT, UrlType.PUB_DOCUMENT)
        .put(UrlPatterns.PUB_PRESENTATION, UrlType.PUB_PRESENTATION)
        .put(UrlPatterns.PUB_SPREADSHEET, UrlType.PUB_SPREADSHEET)
        .put(UrlPatterns.DOCUMENT, UrlType.DOCUMENT)
        .put(UrlPatterns.DOCUMENT_2, UrlType.DOCUMENT)
        .put(UrlPatterns.DOCUMENT_3, UrlType.DOCUMENT)
        .put(UrlPatterns.QANDA_ASKQUESTION, UrlType.QANDA_ASKQUESTION)
        .put(UrlPatterns.PRESENTATION, UrlType.PRESENTATION)
        .put(UrlPatterns.QANDA_ASKQUESTION_2, UrlType.QANDA_ASKQUESTION)
        .put(UrlPatterns.PRESENTATION_2, UrlType.PRESENTATION)
        .put(UrlPatterns.DRAWING, UrlType.DRAWING)
        .put(UrlPatterns.SPREADSHEET_2, UrlType.SPREADSHEET)
        .put(UrlPatterns.FORM, UrlType.FORM)
        .put(UrlPatterns.COLLECTION, UrlType.COLLECTION)
        .put(UrlPatterns.COLLECTION_2, UrlType.COLLECTION)
        .put(UrlPatterns.COLLECTION_3, UrlType.COLLECTION)
        .put(UrlPatterns.COLLECTION_4, UrlType.COLLECTION)
        .put(UrlPatterns.FILE, UrlType.FILE)
        .put(UrlPatterns.LEAF, UrlType.LEAF)
        .put(UrlPatterns.OPEN, UrlType.OPEN)
        .put(UrlPatterns.VIEWER, UrlType.VIEWER)
        .put(UrlPatterns.SHARED_WITH_ME, UrlType.SHARED_WITH_ME)
        .put(UrlPatterns.GOOGLE_PLUS_PHOTOS, UrlType.GOOGLE_PLUS_PHOTOS)
        .put(UrlPatterns.RECENT, UrlType.RECENT)
        .put(UrlPatterns.STARRED, UrlType.STARRED)
        .put(UrlPatterns.TRASH, UrlType.TRASH)
        .put(UrlPatterns.HOME, UrlType.HOME)
        .put(UrlPatterns.HOME_2, UrlType.HOME)
        .put(UrlPatterns.HOME_3, UrlType.HOME)
        .put(UrlPatterns.ENCRYPTED_URL, UrlType.ENCRYPTED_URL)
        .put(UrlPatterns.ENCRYPTED_URL_2, UrlType.ENCRYPTED_URL)
        .put(UrlPatterns.ENCRYPTED_URL_3, UrlType.ENCRYPTED_URL)
        .build();
  }

  /**
   * Given a Uri, parse the Uri and return resource id and type.
   */
  @Override
  public UrlDetails parse(Uri uri) {
    String path = DasherUriHelper.getPath(uri);
    if (path != null) {
      // Replaces only the first matching path prefix with a single slash, so the patterns see the
      // path from its root.
      Matcher matcher = AbstractUrlParser.pathPrefixPattern.matcher(path);
      if (matcher.find()) {
        path = matcher.replaceFirst("/");
      }
    }
    // Without a path no pattern can be tried.
    if (path == null) {
      return buildUndetermined(uri);
    }
    Iterable<UrlPattern> patterns;
    if (DasherUriHelper.isPrimaryHost(uri)) {
      patterns = UrlPatterns.PRIMARY_HOST_PATTERNS;
    } else if (DasherUriHelper.isSecondaryHost(uri)) {
      patterns = UrlPatterns.SECONDARY_HOST_PATTERNS;
    } else if (DasherUriHelper.isTertiaryHost(uri)) {
      patterns = UrlPatterns.TERTIARY_HOST_PATTERNS;
    } else {
      // Hosts outside the three known groups get no patterns, so the loop is skipped and the
      // result is undetermined.
      patterns = Collections.emptyList();
    }
    // Order matters: the first pattern that matches wins, and later ones are never tried.
    for (UrlPattern parser : patterns) {
      Matcher parserMatcher = parser.matcher(uri, path);
      if (parser.matches(parserMatcher, uri)) {
        String resId = parser.extractResourceId(parserMatcher, uri);
        return buildResult(parser, resId, uri);
      }
    }
    return buildUndetermined(uri);
  }

  /**
   * Builds the result for a matched pattern.
   */
  @Override
  public final UrlDetails buildResult(
      UrlPattern parserPattern,
      String resId,
      Uri uri) {
    UrlType urlType = typeByPattern.get(parserPattern);
    // With the enableFeedbirdUriRewrite flag on (its declared default is true), a form URL gets
    // its chromeless parameter set to 1 before it goes into the result.
    if (parserPattern == UrlPatterns.FORM &&
        feedbirdRewriteFlag.read(config).booleanValue()) {
      uri = UriUtils.replaceQueryParameter(uri, "chromeless", "1");
    }
    return new UrlDetails(resId, urlType, uri);
  }

  @Override
  public final UrlDetails buildUndetermined(Uri uri) {
    return new UrlDetails(null, UrlType.UNDETERMINED, uri);
  }

  private static Flags.FlagReader<Boolean> feedbirdRewriteFlag =
      Flags.booleanFlag("enableFeedbirdUriRewrite", true).asReader();
}
