package com.google.android.apps.docs.drive.doclist.documentopener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreatorImpl.UriIntentBuilderImpl;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.LegacyEntry;
import unnamed.IntentFactory;
import unnamed.ContentCacheFileOpener;
import unnamed.DocumentOpenTask;
import unnamed.DocumentOpenTaskFactory;
import unnamed.DocumentUriResolver;
import unnamed.FragmentManager2;
import unnamed.Futures;
import unnamed.IntentOpenTask;
import unnamed.ListenableFuture;
import unnamed.LogConfig;
import unnamed.SelectionCallbacks;
import unnamed.ItemOpener;
import unnamed.PreviewFailureDialogTask;
import unnamed.PromoLauncher;

public class PreviewGDocAsPdfDocumentOpener<
      D extends ItemOpener, F extends DocumentOpenTaskFactory>
    implements DocumentOpenTaskFactory {

  private static final String TAG = "PreviewGDocAsPdfDocumentOpener";

  /** The item opener to use when viewing the PDF preview of the GDoc. */
  private D itemOpener;

  /**
   * The fallback {@link DocumentOpenTaskFactory} to use when we fail to find
   * an adequate app to open the PDF pre-view of the GDoc.
   */
  private F fallbackOpener;

  public final Context context;

  public final FragmentManager2 activityHost;

  /** Helper used to determine if the app needs to be installed to open the gdoc. */
  private PromoLauncher promoIntentHelper;

  private IntentFactory intentFactory;

  private DocumentUriResolver uriProvider;

  private DocumentOpenMethod.IntentCallback defaultOpenCallback;
  
  private DocumentOpenMethod.FallbackCallback openCallback;

  @Inject
  public PreviewGDocAsPdfDocumentOpener(D itemOpener, F fallbackOpener,
      Context context, FragmentManager2 activityHost, PromoLauncher promoIntentHelper,
      IntentFactory intentFactory, DocumentUriResolver uriProvider,
      DocumentOpenMethod.IntentCallback defaultOpenCallback,
      DocumentOpenMethod.FallbackCallback openCallback) {
    this.itemOpener = itemOpener;
    this.fallbackOpener = fallbackOpener;
    this.context = context;
    this.activityHost = activityHost;
    this.promoIntentHelper = promoIntentHelper;
    this.intentFactory = intentFactory;
    this.uriProvider = uriProvider;
    this.defaultOpenCallback = defaultOpenCallback;
    this.openCallback = openCallback;
  }

  /**
   * Opens a PDF preview if an activity of this package can view it; otherwise falls back to the
   * fallback opener.
   */
  @Override
  public final ListenableFuture<SelectionCallbacks> createOpenTask(
      OpenCallback openerSourceListener, LegacyEntry entry, Bundle openerArgs) {
    DocumentOpenMethod openMethod = (openerArgs != null)
        ? (DocumentOpenMethod) openerArgs.getSerializable("documentOpenMethod") : null;
    if (openMethod == null) {
      openMethod = DocumentOpenMethod.OPEN;
    }

    // Any method other than OPEN goes straight to the fallback, before the install check or any
    // intent is built.
    if (!DocumentOpenMethod.OPEN.equals(openMethod)) {
      // The pdf preview of a google document is only used in the "open" case.
      return fallbackOpener.createOpenTask(openerSourceListener, entry, openerArgs);
    }

    // Computed once and used twice: it gates the install promo for edits and the reopen-for-edit
    // extra on the preview.
    boolean promoForAppInstallRequired =
          promoIntentHelper.needsInstall(entry.getMimeType());

    // Reached only for OPEN; a null openerArgs is an open that is not for editing.
    if (openerArgs != null && openerArgs.getBoolean("editMode", false)
        && promoForAppInstallRequired) {
      // If the app is not installed and it's an open for edit, then prompt the
      // user to install the app.
      String closeButtonText = context.getString(2131886378);
      Intent promoIntent = promoIntentHelper.createLaunchIntent(
          entry.getMimeType(), entry.getEntrySpec());
      SelectionCallbacks task;
      // With no promo intent the user still gets a failure dialog rather than a silent no-op.
      if (promoIntent == null) {
        if (Log.ERROR >= LogConfig.level) {
          Log.e(TAG, String.format(Locale.US, "Failed to create promo intent for %s",
              entry.getMimeType()));
        }
        task = new PreviewFailureDialogTask(
            this, context, entry.getFileName(), openMethod);
      } else {
        promoIntent.putExtra("closeButtonText", closeButtonText);

        // Open the promo intent.
        task = new IntentOpenTask(
            context, openerSourceListener, entry.getFileName(), promoIntent);
      }
      return Futures.immediateFuture(task);
    } else {

      // This re-reads the same key and yields the value already known to be OPEN; the result is
      // unchanged.
      openMethod = (openerArgs != null)
          ? (DocumentOpenMethod) openerArgs.getSerializable("documentOpenMethod") : null;
      if (openMethod == null) {
        openMethod = DocumentOpenMethod.OPEN;
      }

      // Get the document URI for the entry.
      DocumentUriResolver uriResolver = this.uriProvider;
      EntrySpec entrySpec = entry.getEntrySpec();
      Uri documentUri = uriResolver.fileStore.getUriForEntrySpec(entrySpec);

      String mimeType = "application/pdf";
      // This file URI is built only from the file name; the content itself is addressed by
      // documentUri.
      Uri fileUri = Uri.parse("file:///data/").buildUpon().appendPath(entry.getFileName()).build();
      Intent intent = openMethod.generateIntent(this.context, fileUri, mimeType, documentUri,
          defaultOpenCallback, openCallback);
      // Restricting the intent to this app's own package means only in-app viewers are considered;
      // with none, the fallback opener is used.
      intent.setPackage(context.getPackageName());

      PackageManager packageManager = context.getPackageManager();
      List<ResolveInfo> appInfos = packageManager.queryIntentActivities(
          intent, PackageManager.MATCH_DEFAULT_ONLY);

      ContentCacheFileOpener exportedFileOpener = null;
      if (!appInfos.isEmpty()) {
        // When several activities match, the first result from the package manager is used.
        ResolveInfo info = appInfos.get(0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // The viewer gets an intent that reopens the entry with editMode set, so it can offer
        // editing after install.
        if (promoForAppInstallRequired) {
          // Let the viewer reopen the entry for editing.
          Intent reopenIntent = intentFactory.createIntent(entry, openMethod);
          reopenIntent.putExtra("editMode", true);
          intent.putExtra("reopenForEditIntent", reopenIntent);
        }
        intent.setAction(Intent.ACTION_VIEW);
        UriIntentBuilderImpl uriIntentBuilder = new UriIntentBuilderImpl(intent, openMethod);
        // A copy, so adding the builder does not modify the caller's openerArgs.
        Bundle uriIntentBuilderBundle = (openerArgs != null) ? new Bundle(openerArgs) : new Bundle();
        uriIntentBuilderBundle.putParcelable("uriIntentBuilder", uriIntentBuilder);
        // If there is a pdf opener found, use it.
        exportedFileOpener = new ContentCacheFileOpener(
            itemOpener, openerSourceListener, entry, uriIntentBuilderBundle);
      }

      return (exportedFileOpener != null) ? Futures.immediateFuture(exportedFileOpener)
          : fallbackOpener.createOpenTask(openerSourceListener, entry, openerArgs);
    }
  }
}
