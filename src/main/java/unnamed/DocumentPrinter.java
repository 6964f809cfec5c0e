/*
 * Decides whether an entry can be printed and launches printing through an intent. canPrint gates
 * on the PRINT_V2 feature, then _canPrint resolves the export mime type for the print content kind
 * and checks it against the printable types, the entry's flags, the network and offline
 * downloadability. print runs the same check before building the intent and starting the activity,
 * so callers need not check first. A missing conversion launcher shows up as a null field that
 * rules out office exports.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

public final class DocumentPrinter implements PrintLauncher {

  /** Image mime types that support printing. */
  public static final ImmutableSet<String> PRINTABLE_IMAGE_TYPES =
      ImmutableSet.construct(5, new Object[] {
          "image/jpeg",
          "image/png",
          "image/gif",
          "image/bmp",
          "image/webp"
      });

  private Context context;
  private FeatureChecker featureChecker;
  private IntentFactory intentFactory;
  private Connectivity connectivity;
  private ExportLinkProvider mimeTypeResolver;
  private DocumentPreviewChecker offlineEligibility;
  private ConversionLauncher offlineStore;

  @Inject
  public DocumentPrinter(
          Context context,
          FeatureChecker featureChecker,
          IntentFactory intentFactory,
          Connectivity connectivity,
          ExportLinkProvider mimeTypeResolver,
          DocumentPreviewChecker offlineEligibility,
          Optional<ConversionLauncher> offlineStore) {
    this.context = context;
    this.featureChecker = featureChecker;
    this.intentFactory = intentFactory;
    this.connectivity = connectivity;
    this.mimeTypeResolver = mimeTypeResolver;
    this.offlineEligibility = offlineEligibility;
    // An absent Optional becomes null here; _canPrint reads that null as no conversion launcher
    // and rejects office exports.
    this.offlineStore = offlineStore.isPresent() ? offlineStore.get() : null;
  }

  /**
   * Passes the five image types, PDF, and whatever OfficeMimeTypes counts as office; for example
   * image/png passes, and text/plain passes only if OfficeMimeTypes accepts it.
   */
  public static boolean isPrintableMimeType(String mimeType) {
    return PRINTABLE_IMAGE_TYPES.contains(mimeType)
        || "application/pdf".equals(mimeType)
        || OfficeMimeTypes.isOfficeDocument(mimeType);
  }

  @Override
  public boolean canPrint(EntryFields entry) {
    // The feature flag is checked first, so when it is off the entry is never inspected.
    return featureChecker.isEnabled(CommonFeature.PRINT_V2)
        && _canPrint(entry);
  }

  /**
   * Checks run in this order: export type exists, entry not explicitly marked unprintable, export
   * type printable, office needs met; after that a restricted entry or a live connection is
   * enough, and otherwise only a downloadable LegacyEntry passes.
   */
  private boolean _canPrint(EntryFields entry) {
    // Resolve the mime type the entry is exported to for printing.
    ContentKind printKind = DocumentOpenMethod.PRINT.getContentKind(entry.getKind());
    String printExport = mimeTypeResolver.getExportMimeType(entry, printKind);
    // No export format is available for printing.
    if (printExport == null) {
      return false;
    }
    // The entry's can-print value is read through getStarredState (see AbstractEntry); only an
    // explicit FALSE disables printing.
    if (Boolean.FALSE.equals(entry.getStarredState())) {
      return false;
    }
    if (!isPrintableMimeType(printExport)) {
      return false;
    }

    // Office documents need a conversion launcher and a network connection.
    if (OfficeMimeTypes.isOfficeDocument(printExport)
        && (offlineStore == null || !isConnectedToNetwork())) {
      return false;
    }

    // Restricted entries that got this far print without a connectivity check.
    if (entry.isRestricted()) {
      return true;
    }

    // Check network connectivity.
    if (isConnectedToNetwork()) {
      return true;
    }

    // Offline fallback: only LegacyEntry instances can be checked for downloadability; any other
    // EntryFields type is refused when offline.
    return entry instanceof LegacyEntry
        && offlineEligibility.isDownloadable((LegacyEntry) entry, printKind);
  }

  private boolean isConnectedToNetwork() {
    NetworkInfo netInfo = connectivity.connectivityManager.getActiveNetworkInfo();
    // No active network info counts as disconnected.
    return (netInfo != null && netInfo.isConnected()) ? true : false;
  }

  @Override
  public void print(EntryFields entry) {
    // When canPrint is false this method does nothing and reports nothing to the caller.
    if (canPrint(entry)) {
      try {
        Intent intent = intentFactory.createIntent(entry, DocumentOpenMethod.PRINT);
        context.startActivity(intent);
      } catch (ActivityNotFoundException e)  {
        if (6 >= LogConfig.level) {
          String valueOf = String.valueOf("");
          String concat = valueOf.length() != 0 ? "Failed to print".concat(valueOf) : new String("Failed to print");
          Log.e("KitKatPrinter", concat, e);
        }
      }
    }
  }
}
