package com.google.android.apps.docs.drive.doclist.documentopener.thirdpartyoption;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreator;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.drive.doclist.documentopener.ThirdPartyDocumentOpener;
import com.google.android.apps.docs.entry.Kind;
import unnamed.Iterators;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;

import unnamed.LegacyEntry;
import unnamed.AccountId;
import unnamed.AccountAboutContentReader;
import unnamed.ContentSyncRecordStore;
import unnamed.CancelDialogClickListener;
import unnamed.ContentCacheFileOpener;
import unnamed.Multiset;
import unnamed.EnabledPredicate;
import unnamed.DefaultEntryActionPolicy;
import unnamed.DocumentKindChecks;
import unnamed.DriveAppAuthorizer;
import unnamed.FeatureChecker;
import unnamed.FilteredIterable;
import unnamed.FutureCancelListener;
import unnamed.Futures;
import unnamed.FutureUtils;
import unnamed.HashMultiset;
import unnamed.ImmutableList;
import unnamed.IntentOpenTask;
import unnamed.IntentUtils;
import unnamed.ListenableFuture;
import unnamed.NativeDriveAppOpener;
import unnamed.NativeNonDriveAppOpener;
import unnamed.SettableFuture;
import unnamed.SelectionCallbacks;
import unnamed.UiAnalyticsTracker;
import unnamed.OpenerClickListener;
import unnamed.ItemOpener;
import unnamed.OpenerOption;
import unnamed.RegularImmutableList;
import unnamed.DialogBuilder;
import unnamed.WebDriveOpener;

/**
 * A document opener for document mime types.
 * <p>
 * A third party document opener exposes all local and web-based drive applications that can be used
 * to open a given document.
 */
public class ThirdPartyDocumentOpenerImpl implements ThirdPartyDocumentOpener {

  private IntentUtils appRegistry;

  private Context context;

  private ContentSyncRecordStore.Dependencies actionFactory;

  private FileOpenerIntentCreator intentCreator;

  private ItemOpener itemOpener;

  private DriveAppAuthorizer entryLoader;

  private DefaultEntryActionPolicy kindChecker;

  private FeatureChecker fileOpenHelper;

  private UiAnalyticsTracker analyticsTracker;

  private AccountAboutContentReader accountResolver;

  @Inject
  public ThirdPartyDocumentOpenerImpl(Context context,
      FileOpenerIntentCreator intentCreator, ContentSyncRecordStore.Dependencies actionFactory,
      DriveAppAuthorizer entryLoader, IntentUtils appRegistry,
      DefaultEntryActionPolicy kindChecker, FeatureChecker fileOpenHelper,
      ItemOpener itemOpener, AccountAboutContentReader accountResolver,
      UiAnalyticsTracker analyticsTracker) {
    this.context = context;
    this.intentCreator = intentCreator;
    this.actionFactory = actionFactory;
    this.itemOpener = itemOpener;
    this.entryLoader = entryLoader;
    this.appRegistry = appRegistry;
    this.kindChecker = kindChecker;
    this.fileOpenHelper = fileOpenHelper;
    this.accountResolver = accountResolver;
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * Returns true if any of the options in openers accepts the request.
   */
  private static boolean anyOpenerAccepts(
      ImmutableList<OpenerOption> openers, final boolean requestCameFromExternalApp) {
    // The null check on openers comes after building the predicate but before any iteration, so a
    // null list fails fast with NullPointerException.
    EnabledPredicate enabledPredicate = new EnabledPredicate();
    if (openers == null) {
      throw new NullPointerException();
    }
    Iterable<OpenerOption> enabledOpeners =
        new FilteredIterable<OpenerOption>(openers, enabledPredicate);
    int enabledCount;
    if (enabledOpeners instanceof Collection) {
      enabledCount = ((Collection<?>) enabledOpeners).size();
    } else {
      enabledCount = Iterators.size(enabledOpeners.iterator());
    }
    // An option may decide differently when it is the only enabled choice; for example two enabled
    // options out of three makes this true.
    final boolean multipleOptions = enabledCount > 1;
    int size = openers.size();
    for (int i = 0; i < size; i++) {
      // All options are asked, enabled or not; the enabled count only feeds multipleOptions.
      if (openers.get(i).isAvailable(requestCameFromExternalApp, multipleOptions)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns all applications explicitly able to open the file.
   */
  private final ImmutableList<OpenerOption> collectOpeners(LegacyEntry entry,
      DocumentOpenMethod openMethod) {
    ImmutableList.Builder<OpenerOption> openers =
        new ImmutableList.Builder<>();

    // PDF options are offered only if the document can be opened as a PDF.
    if (DocumentKindChecks.supportsKind(entry, kindChecker,
        accountResolver.getAccountMetadata(entry.getEntryAccountId()),
        Kind.PDF)) {
      // Native non-Drive apps are added only when the entry can open as a PDF for its account.
      openers.addAll(NativeNonDriveAppOpener.findNativeApps(fileOpenHelper, entry, openMethod, context,
          intentCreator, itemOpener));
    }
    // The web Drive and Drive app openers are only offered to open calls.
    Set<DocumentOpenMethod> driveWebAndAppsOpenMethods = 
        EnumSet.of(DocumentOpenMethod.OPEN, DocumentOpenMethod.OPEN_WITH);
    // Other methods get no Drive app or web options, so the list may be empty and canOpen returns
    // false.
    if (driveWebAndAppsOpenMethods.contains(openMethod)) {
      openers.addAll(NativeDriveAppOpener.findDriveApps(entry, context, entryLoader, appRegistry));
      openers.addAll(WebDriveOpener.createOpeners(entry, context, actionFactory, entryLoader));
    }
    // Build the list straight from the builder's backing array.
    openers.forceCopy = true;
    Object[] contents = openers.contents;
    int size = openers.size;
    ImmutableList result;
    // An empty result uses the shared EMPTY instance rather than a new list.
    if (size == 0) {
      result = RegularImmutableList.EMPTY;
    } else {
      result = new RegularImmutableList<OpenerOption>(contents, size);
    }
    return result;
  }

  /**
   * Creates an open task for an entry. Presents the user with a list of possible opener applications
   * this file can be opened in. After the dialog with the choice of apps has been closed, the
   * resulting open task is complete. If no option accepts the request, the item opener is used.
   * <p>
   * {@inheritDoc}
   */
  @Override
  public final ListenableFuture<SelectionCallbacks> createOpenTask(
      OpenCallback openerSourceListener, final LegacyEntry entry, final Bundle openerArgs) {
    // A null openerArgs is treated as a request that did not come from an external app.
    final boolean requestCameFromExternalApp = openerArgs != null && openerArgs.getBoolean(
        "requestCameFromExternalApp", false);

    DocumentOpenMethod openMethod = (openerArgs != null)
        ? (DocumentOpenMethod) openerArgs.getSerializable("documentOpenMethod")
        : null;
    if (openMethod == null) {
      openMethod = DocumentOpenMethod.OPEN;
    }
    ImmutableList<OpenerOption> openOpeners = collectOpeners(entry, openMethod);

    analyticsTracker.sendTimeSpanEvent("documentOpener",
        "documentOpeningAppsAvailable", null, null);
    // Send an availability report to analytics.
    Multiset<String> openerLabels = new HashMultiset<>();
    int openerCount = openOpeners.size();
    for (int i = 0; i < openerCount; i++) {
      openerLabels.add(openOpeners.get(i).key);
    }
    // Each opener type is reported once with its count; for example two native apps and one web
    // opener give two events with counts 2 and 1.
    for (Multiset.Entry label : openerLabels.entrySet()) {
      long count = label.getCount();
      if (count > 0) {
        analyticsTracker.sendTimeSpanEvent("documentOpener",
            "documentOpeningAppTypeAvailable", (String) label.getElement(), null);
        analyticsTracker.sendTimeSpanEvent("documentOpener",
            "documentOpeningThirdPartyAppsCount", (String) label.getElement(), count);
      }
    }

    // With no options at all the entry is shown in the in-app web view, or a null task is returned
    // when it has no download path.
    if (openOpeners.isEmpty()) {
      String downloadPath = entry.getDownloadPath();
      // in the absence of third party apps and if entry does not provide a downloadPath
      // return a null SelectionCallbacks indicating we cannot open this entry.
      if (downloadPath == null) {
        analyticsTracker.sendTimeSpanEvent("documentOpener",
            "documentOpeningNoHtmlUri", String.format("Kind: %s; Mime: %s; Export Mime: %s",
                entry.getKind(), entry.getMimeType(), entry.getTitle()), null);
        return Futures.immediateFuture(null);
      }
      // in the absence of third party apps, open the entry with HtmlUri.
      Uri uri = Uri.parse(downloadPath);
      AccountId accountId = entry.getEntryAccountId();
      String title = entry.getFileName();
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setDataAndType(uri, "application/vnd.google-apps");
      intent.putExtra("accountName", (accountId == null) ? null : accountId.name);
      intent.putExtra("docListTitle", title);
      intent.setClassName(context,
          "com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity");
      // The account name is null when the entry has no account id, as for the accountName extra.
      return Futures.immediateFuture(new IntentOpenTask(context, openerSourceListener,
          (accountId == null) ? null : accountId.name, intent));
    }

    // If no opener accepts this request, open the file with the item opener.
    if (!anyOpenerAccepts(openOpeners, requestCameFromExternalApp)) {
      return Futures.immediateFuture(new ContentCacheFileOpener(itemOpener,
          openerSourceListener, entry, openerArgs));
    }

    // otherwise present the choice dialog of third party options. If the user
    // selects one, that OpenerOption's actual future will be returned. If the
    // user cancels, an immediate null will be returned.
    final SettableFuture<ListenableFuture<SelectionCallbacks>> optionFuture = new SettableFuture<>();

    AlertDialog.Builder builder = new DialogBuilder(context);
    OpenerClickListener listener = new OpenerClickListener(
        openOpeners, openerSourceListener, entry, openerArgs, optionFuture);
    builder.setTitle(2131887263);
    builder.setSingleChoiceItems(OpenerOption.createAdapter(context, openOpeners),
        -1 /* selectedIndex */, listener);
    // Cancelling completes the future so the caller is not left waiting.
    builder.setOnCancelListener(new FutureCancelListener(optionFuture));
    builder.setNegativeButton(android.R.string.cancel, new CancelDialogClickListener());
    builder.create().show();
    return FutureUtils.flatten(optionFuture);
  }

  @Override
  public final boolean canOpen(LegacyEntry entry, DocumentOpenMethod openMethod) {
    // Builds the same list createOpenTask shows; true means at least one option exists, even if
    // none would accept the request.
    return !collectOpeners(entry, openMethod).isEmpty();
  }
}
