package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.Kind;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Which app opens, creates and syncs the state of documents of a MIME type: the editors app for
 * documents and the sheets app for spreadsheets, when it is installed (a trusted package); other
 * types, and those whose app is not on the device, have no app of their own.
 */
@Singleton
public final class DocInfoStore {

  private final Context context;

  @Inject
  public DocInfoStore(Context context) {
    this.context = context;
  }

  /** The app configuration for the MIME type; {@link AppConfig#DEFAULT} when no app has it. */
  public AppConfig getAppConfig(String mimeType) {
    Kind kind = Kind.fromMimeType(mimeType);
    AppConfig config = kind == Kind.DOCUMENT ? DocsAppConfig.DOCS_EDITORS
        : kind == Kind.SPREADSHEET ? DocsAppConfig.SHEETS : AppConfig.DEFAULT;
    return config.packageName != null
        && TrustedPackageChecker.getInstance(context).isTrusted(config.packageName)
        ? config : AppConfig.DEFAULT;
  }
}
