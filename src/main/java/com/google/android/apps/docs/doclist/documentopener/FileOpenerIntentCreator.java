package com.google.android.apps.docs.doclist.documentopener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import java.util.List;

import javax.inject.Inject;

import unnamed.FlagStore;
import unnamed.LegacyEntry;
import unnamed.LogConfig;
import unnamed.MimeTypeRegistry;
import unnamed.OpenerCatalogImpl;
import unnamed.DocumentUriResolver;

/**
 * Methods for fetching the list of openers
 * (activities that can open a given entry).
 */
public final class FileOpenerIntentCreator {

  private Context context;
  private FlagStore settings;
  public DocumentUriResolver uriProvider;
  private MimeTypeRegistry mimeTypeRegistry;
  private DocumentOpenMethod.IntentCallback builderOptions;
  private DocumentOpenMethod.FallbackCallback fallbackOptions;

  @Inject
  public FileOpenerIntentCreator(Context context, FlagStore settings, DocumentUriResolver uriProvider,
      MimeTypeRegistry mimeTypeRegistry, DocumentOpenMethod.IntentCallback builderOptions,
      DocumentOpenMethod.FallbackCallback fallbackOptions) {
    this.context = context;
    this.settings = settings;
    this.uriProvider = uriProvider;
    this.mimeTypeRegistry = mimeTypeRegistry;
    this.builderOptions = builderOptions;
    this.fallbackOptions = fallbackOptions;
  }

  /**
   * Builds an {@link OpenerCatalog} whose builders can build an {@link Intent} to open a file.
   *
   * <p>The {@code openMethod} defines the kind of intent that will be built, while the
   * {@code entry} and {@code uri} describe the file being opened.
   *
   * <p>The catalog is constructed by querying the package manager for activities that can
   * handle the generated intent.  If no MIME type is known or no such activities are found,
   * an empty {@link OpenerCatalog} is returned.
   *
   * <p>The {@code uri} must not be {@code null}.  Otherwise,
   * a {@link NullPointerException} is thrown.
   */
  public final OpenerCatalog createOpenerIntent(DocumentOpenMethod openMethod,
      LegacyEntry entry, Uri uri) {
    if (uri == null) {
      throw new NullPointerException();
    }

    String mimeType = openMethod.getMimeType(entry);
    String fileName = entry.getFileName();

    // Determine if we should override the mime type for this file.
    int lastIndexOfDot = fileName.lastIndexOf('.');
    // The extension is the text after the last dot, lowercased: "Report.PDF" gives "pdf". A name
    // with no dot skips the override; one ending in a dot gives an empty extension.
    String extension =
        lastIndexOfDot == -1 ? null : fileName.substring(lastIndexOfDot + 1).toLowerCase();
    if (extension != null) {
      String preferenceName = new StringBuilder()
          .append("mimeOverride_")
          .append(extension)
          .toString();
      // A preference such as "mimeOverride_pdf" replaces the open method's MIME type. When absent,
      // the original value stays, which may still be null.
      mimeType = settings.applicationPrefs.getString(preferenceName, mimeType);
    }

    // Without a MIME type no intent can be resolved, so the shared empty catalog is returned.
    if (mimeType == null) {
      if (Log.WARN >= LogConfig.level) {
        Log.w("FileOpenerIntentCreatorImpl", "No mime type found for document to open.");
      }

      return OpenerCatalogImpl.EMPTY;
    }

    // Some MIME types are opened through a file URI built from the file name.
    boolean useFileUri;
    // An APK never uses the file URI when the registry says to skip it, even if its type is
    // listed.
    if ("application/vnd.android.package-archive".equals(mimeType)
        && MimeTypeRegistry.shouldSkipApkFileUri()) {
      useFileUri = false;
    } else {
      // Only MIME types listed in the registry use a file URI.
      useFileUri = mimeTypeRegistry.fileUriMimeTypes.contains(mimeType);
    }
    Uri urlForMimeType;
    if (useFileUri) {
      String name = entry.getFileName();
      urlForMimeType = Uri.parse("file:///data/").buildUpon().appendPath(name).build();
    } else {
      urlForMimeType = uri;
    }

    Intent anchor = openMethod.generateIntent(
        context, urlForMimeType, mimeType, uri, builderOptions, fallbackOptions);
    PackageManager packageManager = context.getPackageManager();
    // Only activities matching the default category count; none found returns the empty catalog.
    List<ResolveInfo> resolveInfoList =
        packageManager.queryIntentActivities(anchor, PackageManager.MATCH_DEFAULT_ONLY);
    if (resolveInfoList.isEmpty()) {
      if (Log.WARN >= LogConfig.level) {
        Log.w("FileOpenerIntentCreatorImpl", "No opener found.");
      }

      return OpenerCatalogImpl.EMPTY;
    }
    // The resolved openers are logged at warn level.
    String openers = String.valueOf(resolveInfoList);
    String message = openers.length() != 0 ? "Opener: ".concat(openers) : new String("Opener: ");
    if (Log.WARN >= LogConfig.level) {
      Log.w("FileOpenerIntentCreatorImpl", message);
    }

    // The catalog keeps the intent used for the query, so its builders start from the same intent.
    return new OpenerCatalogImpl(anchor, resolveInfoList, openMethod);
  }

  /**
   * Defines a way to generate an appropriate {@code Intent} with a given {@code Uri}.
   */
  public interface UriIntentBuilder extends Parcelable {

    /**
     * Returns an {@code Intent} to open the {@code Uri}.
     *
     * @param uri the {@code Uri} that the intent will open
     */
    public Intent buildIntent(Uri uri);
  }

  /**
   * Represents all intents that can open the file associated with these intents.
   */
  public interface OpenerCatalog {

    /**
     * Returns the default intent builder for this catalog.
     */
    public UriIntentBuilder getDefaultBuilder();

    /**
     * Returns the list of all openers that can open the file associated with these intents.
     */
    public List<ResolveInfo> getOpeners();

    /**
     * Returns the intent builder for a given opener at the given position in the list above.
     */
    public UriIntentBuilder getBuilder(int position);
  }

}
