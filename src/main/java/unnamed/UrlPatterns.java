package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The forms of the file store's web links that the app opens itself, and, per host, the order in
 * which they are tried (first match wins, so the more specific forms come first). Paths here have
 * no domain ({@code /a/<domain>}) or multi-login ({@code /u/<n>}) prefix.
 */
public final class UrlPatterns {
  private UrlPatterns() {}

  /** Optional multi-login part inside the drive paths, e.g. {@code /drive/u/1/folders/..}. */
  private static final String USER = "(?:u/\\d+/)?";
  /** The rest of a path after the id: nothing, or a slash and anything. */
  private static final String REST = "(?:/.*)?";

  // Published and encrypted ("/d/e/") links come before the plain editor links they look like.
  static final UrlPattern ENCRYPTED_URL =
      UrlPattern.path("^/(?:document|spreadsheets|presentation)/d/e/([^/]+)" + REST + "$");
  static final UrlPattern ENCRYPTED_URL_2 = UrlPattern.path("^/forms/d/e/([^/]+)" + REST + "$");
  static final UrlPattern ENCRYPTED_URL_3 =
      UrlPattern.path("^/(?:drawings|file)/d/e/([^/]+)" + REST + "$");

  static final UrlPattern PUB_DOCUMENT = UrlPattern.path("^/document/d/([^/]+)/pub" + REST + "$");
  static final UrlPattern PUB_PRESENTATION =
      UrlPattern.path("^/presentation/d/([^/]+)/(?:pub|embed)" + REST + "$");
  static final UrlPattern PUB_SPREADSHEET =
      UrlPattern.path("^/spreadsheets/d/([^/]+)/pub(?:html)?" + REST + "$");

  static final UrlPattern QANDA_ASKQUESTION =
      UrlPattern.path("^/presentation/d/([^/]+)/askquestion" + REST + "$");
  static final UrlPattern QANDA_ASKQUESTION_2 =
      UrlPattern.pathWithIdParameter("^/present/askquestion$", "id");

  static final UrlPattern DOCUMENT = UrlPattern.path("^/document/d/([^/]+)" + REST + "$");
  static final UrlPattern DOCUMENT_2 =
      UrlPattern.pathWithIdParameter("^/document/(?:edit|view|preview)$", "id");
  static final UrlPattern DOCUMENT_3 =
      UrlPattern.pathWithIdParameter("^/(?:Doc|View|DocAction)$", "docid");
  static final UrlPattern PRESENTATION = UrlPattern.path("^/presentation/d/([^/]+)" + REST + "$");
  static final UrlPattern PRESENTATION_2 =
      UrlPattern.pathWithIdParameter("^/present/(?:edit|view)$", "id");
  static final UrlPattern SPREADSHEET = UrlPattern.path("^/spreadsheets/d/([^/]+)" + REST + "$");
  static final UrlPattern SPREADSHEET_2 =
      UrlPattern.pathWithIdParameter("^/(?:spreadsheet/)?(?:ccc|lv|m)$", "key");
  static final UrlPattern DRAWING = UrlPattern.path("^/drawings/d/([^/]+)" + REST + "$");
  static final UrlPattern FORM = UrlPattern.path("^/forms/d/([^/]+)" + REST + "$");
  static final UrlPattern FILE = UrlPattern.path("^/file/d/([^/]+)" + REST + "$");

  static final UrlPattern COLLECTION =
      UrlPattern.path("^/drive/" + USER + "folders/([^/]+)" + REST + "$");
  static final UrlPattern COLLECTION_2 = UrlPattern.pathWithIdParameter("^/folderview$", "id");
  static final UrlPattern COLLECTION_3 = UrlPattern.path("^/folder/d/([^/]+)" + REST + "$");
  /** The old single-page links: {@code /drive/#folders/<id>}. */
  static final UrlPattern COLLECTION_4 = UrlPattern.fragment("^folders/([^/]+)$");

  static final UrlPattern OPEN = UrlPattern.pathWithIdParameter("^/open$", "id");
  static final UrlPattern LEAF = UrlPattern.pathWithIdParameter("^/leaf$", "id");
  static final UrlPattern VIEWER = UrlPattern.path("^/viewer(?:ng/viewer)?$");

  static final UrlPattern SHARED_WITH_ME =
      UrlPattern.path("^/drive/" + USER + "shared-with-me/?$");
  static final UrlPattern GOOGLE_PLUS_PHOTOS = UrlPattern.path("^/drive/" + USER + "photos/?$");
  static final UrlPattern RECENT = UrlPattern.path("^/drive/" + USER + "recent/?$");
  static final UrlPattern STARRED = UrlPattern.path("^/drive/" + USER + "starred/?$");
  static final UrlPattern TRASH = UrlPattern.path("^/drive/" + USER + "trash/?$");

  static final UrlPattern HOME = UrlPattern.path("^/drive/" + USER + "(?:my-drive/?)?$");
  static final UrlPattern HOME_2 = UrlPattern.path("^/?$");
  static final UrlPattern HOME_3 = UrlPattern.path("^/drive$");

  /** The editors' host. */
  static final List<UrlPattern> PRIMARY_HOST_PATTERNS = Collections.unmodifiableList(Arrays.asList(
      ENCRYPTED_URL, ENCRYPTED_URL_2, ENCRYPTED_URL_3,
      PUB_DOCUMENT, PUB_PRESENTATION, PUB_SPREADSHEET,
      QANDA_ASKQUESTION, QANDA_ASKQUESTION_2,
      DOCUMENT, DOCUMENT_2, DOCUMENT_3,
      PRESENTATION, PRESENTATION_2,
      SPREADSHEET, SPREADSHEET_2,
      DRAWING, FORM, FILE,
      COLLECTION_2, COLLECTION_3,
      OPEN, LEAF, VIEWER,
      HOME_2));

  /** The drive host. */
  static final List<UrlPattern> SECONDARY_HOST_PATTERNS = Collections.unmodifiableList(Arrays.asList(
      ENCRYPTED_URL_3,
      FILE,
      SHARED_WITH_ME, GOOGLE_PLUS_PHOTOS, RECENT, STARRED, TRASH,
      COLLECTION, COLLECTION_2, COLLECTION_3, COLLECTION_4,
      OPEN, LEAF, VIEWER,
      HOME, HOME_2, HOME_3));

  /** The old spreadsheets host. */
  static final List<UrlPattern> TERTIARY_HOST_PATTERNS = Collections.unmodifiableList(Arrays.asList(
      ENCRYPTED_URL, PUB_SPREADSHEET, SPREADSHEET, SPREADSHEET_2, FORM));
}
