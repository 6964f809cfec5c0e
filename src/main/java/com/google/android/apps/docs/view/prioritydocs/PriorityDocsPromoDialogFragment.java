/*
 * Shows a promo dialog for the native app named by the NATIVE_APP_PACKAGE argument, defaulting to
 * the DOCS package, and starts loading the entry from ENTRY_SPEC in the background. The load runs
 * on a single-thread executor that the fragment owns and shuts down in onDestroy. The positive
 * button gets a MarketLinkClickListener for the package, and the negative button gets an
 * OpenDocumentClickListener that holds the entry future, discussion id and action item type. Any
 * package outside the three known ones skips the promo and returns createAlertDialog() instead.
 */
package com.google.android.apps.docs.view.prioritydocs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.bionics.scanner.docscanner.R;
import unnamed.MoreExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import unnamed.AppPackageInfo;
import unnamed.DialogBuilder;
import unnamed.EntryLoadCallable;
import unnamed.EntryRepository;
import unnamed.HostActivity;
import unnamed.ComponentUtils;
import unnamed.PriorityDocsPromoListener;
import unnamed.PriorityDocsOpener;
import unnamed.OpenDocumentClickListener;
import unnamed.MarketLinkClickListener;
import unnamed.ListenableFuture;
import unnamed.ListenableExecutor;
import android.view.ContextThemeWrapper;

/**
 * A DialogFragment that shows a promo for a native app for a priority document.
 */
public class PriorityDocsPromoDialogFragment extends BaseDialogFragment {

  @Inject
  public PriorityDocsOpener opener;

  @Inject
  public EntryRepository<EntrySpec> entryRepository;

  /**
   * Each fragment instance has its own single worker thread, so entry loads run one at a time in
   * the order they are submitted.
   */
  private final ExecutorService backingExecutor = Executors.newSingleThreadExecutor();

  /**
   * Wraps backingExecutor so that submit returns a ListenableFuture, while work still runs on the
   * one backing thread.
   */
  private ListenableExecutor executor =
      MoreExecutors.listeningDecorator(backingExecutor);

  @Override
  public void onDestroy() {
    super.onDestroy();
    // shutdown refuses new tasks but still lets an entry load that was already submitted run to
    // the end.
    backingExecutor.shutdown();
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    EntrySpec entrySpec = (EntrySpec) args.getParcelable("ENTRY_SPEC");
    String opportunityId = args.getString("DISCUSSION_ID");
    int actionItemType = args.getInt("ACTION_ITEM_TYPE");

    ListenableFuture entryFuture;
    // The load is submitted before the dialog is built, so it can run while the user reads the
    // promo; the negative button listener receives this future.
    entryFuture = executor.submit(new EntryLoadCallable(this, entrySpec));

    int iconId;
    int messageId;
    // When the argument is missing, the default makes the DOCS branch below match.
    String nativeAppPackage =
        args.getString("NATIVE_APP_PACKAGE", AppPackageInfo.DOCS.packageName);

    // Each known package picks its own pair of string ids: the first fills the title and the
    // second fills the message.
    if (AppPackageInfo.DOCS.packageName.equals(nativeAppPackage)) {
      iconId = 2131886921;
      messageId = 2131886920;
    } else if (AppPackageInfo.SHEETS.packageName.equals(nativeAppPackage)) {
      iconId = 2131886924;
      messageId = 2131886923;
    } else if (AppPackageInfo.SLIDES.packageName.equals(nativeAppPackage)) {
      iconId = 2131886926;
      messageId = 2131886925;
    } else {
      return createAlertDialog();
    }

    Resources resources = (mHost == null ? null : (HostActivity) mHost.activity).getResources();

    DialogBuilder builder = new DialogBuilder(
        new ContextThemeWrapper(mHost == null ? null : (HostActivity) mHost.activity, 2131951815),
        R.style.Theme_AppCompat_Light_Dialog_Alert);

    // The title and message are each a format string with one argument, which is the string that
    // iconId or messageId selects.
    Object[] objArr = new Object[1];
    objArr[0] = resources.getString(iconId);
    builder.params.title = resources.getString(2131887427, objArr);
    Object[] objArr1 = new Object[1];
    objArr1[0] = resources.getString(messageId);
    builder.params.message = resources.getString(2131887426, objArr1);

    MarketLinkClickListener positiveListener =
        new MarketLinkClickListener(this, nativeAppPackage);
    builder.params.positiveButtonText = builder.params.context.getText(2131887429);
    builder.params.positiveButtonListener = positiveListener;

    OpenDocumentClickListener negativeListener =
        new OpenDocumentClickListener(this, entryFuture, opportunityId, actionItemType);
    builder.params.negativeButtonText = builder.params.context.getText(2131887428);
    builder.params.negativeButtonListener = negativeListener;

    return builder.create();
  }

  @Override
  protected final void inject(Activity activity) {
    // Rather than filling the @Inject fields here, this looks up the activity's
    // PriorityDocsPromoListener component and passes this fragment to its onPromoShown.
    ComponentUtils.getComponent(PriorityDocsPromoListener.class, activity).onPromoShown(this);
  }
}
