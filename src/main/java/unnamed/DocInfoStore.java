package unnamed;

import com.google.android.apps.docs.entry.Kind;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Which app opens, creates and syncs the state of documents of a MIME type: the editors app for
 * documents and the sheets app for spreadsheets; other types have no app of their own.
 */
@Singleton
public final class DocInfoStore {

  @Inject
  public DocInfoStore() {
  }

  /** The app configuration for the MIME type; {@link AppConfig#DEFAULT} when no app has it. */
  public AppConfig getAppConfig(String mimeType) {
    Kind kind = Kind.fromMimeType(mimeType);
    if (kind == Kind.DOCUMENT) {
      return DocsAppConfig.DOCS_EDITORS;
    }
    if (kind == Kind.SPREADSHEET) {
      return DocsAppConfig.SHEETS;
    }
    return AppConfig.DEFAULT;
  }
}
