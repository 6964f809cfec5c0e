package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The MIME types whose documents other apps can't open from the app's content URIs: the ones
 * handed over as a file URI built from the file name (FileOpenerIntentCreator), and the ones
 * copied to the public downloads folder first (ContentUriIntentStarter). Package archives are the
 * case: before Android N the package installer reads only files; from N on it reads content URIs
 * and file URIs may no longer leave the app.
 */
@Singleton
public final class MimeTypeRegistry {

  private static final String PACKAGE_ARCHIVE = "application/vnd.android.package-archive";

  /** Types opened through a file URI. */
  public final Set<String> fileUriMimeTypes = Collections.singleton(PACKAGE_ARCHIVE);

  /** Types copied to the downloads folder before they are opened. */
  public final Set<String> copyableMimeTypes = Collections.singleton(PACKAGE_ARCHIVE);

  @Inject
  public MimeTypeRegistry() {
  }

  /** Whether a package archive must not be handed over as a file URI (Android N and later). */
  public static boolean shouldSkipApkFileUri() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  /**
   * Whether a package archive is opened from its content URI instead of a copy in the downloads
   * folder (Android N and later, where the installer reads content URIs).
   */
  public static boolean restrictsPackageArchives() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }
}
