/*
 * Shows an error dialog after a document fails to open, and finishes the host activity when the
 * user leaves it. Callers pack arguments into a Bundle, either through createArguments and
 * ErrorArgsBuilder or through showError. They then call show, which dismisses any earlier instance
 * under the fixed tag before adding a new one. onCreate reads the Bundle into fields, taking a
 * DocumentOpenerError as the source of a generic title and message when no explicit text is given.
 * onCreateDialog turns those fields into buttons, with special dialogs for a connection failure
 * while the device is offline.
 */
package com.google.android.apps.docs.doclist.documentopener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.BatchOperationQueue;
import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.DismissErrorClickListener;
import unnamed.DocumentOpenerLauncher;
import unnamed.DocumentOpenerInjector;
import unnamed.DocumentPreviewChecker;
import unnamed.EntryFields;
import unnamed.EntryRepository;
import unnamed.FeatureChecker;
import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;
import unnamed.HostActivity;
import unnamed.LegacyEntry;
import unnamed.OfflineOpenClickListener;
import unnamed.OpenChooserClickListener;
import unnamed.PackageInfoHelper;
import unnamed.RetryClickListener;

/**
 * A dialog fragment that displays an error message and finishes the associated
 * activity.
 */
public class DocumentOpenerErrorDialogFragment extends BaseDialogFragment {

  /**
   * Set in onCreate from the explicit "errorTitle"/"errorHtml" arguments, or else from the error's
   * resources; onCreate throws if both are absent.
   */
  private String title;
  private String html;
  private boolean canRetry;
  private boolean canBrowse;
  private boolean canPreview;
  /**
   * Never null after onCreate; it falls back to DocumentOpenMethod.OPEN.
   */
  public DocumentOpenMethod openMethod;
  /**
   * Non-null only when the arguments came from the error-based ErrorArgsBuilder constructor.
   */
  private DocumentOpenerError error;
  /**
   * Null means the dialog has no document: no preview or browser button, and the negative button
   * reads OK instead of Cancel.
   */
  public EntrySpec entrySpec;

  @Inject
  public RetryListener retryListener;
  @Inject
  public EntryRepository<EntrySpec> entryStore;
  @Inject
  public BatchOperationQueue kindProvider;
  @Inject
  public Connectivity connectivity;
  @Inject
  public DocumentPreviewChecker openabilityChecker;
  @Inject
  public DocumentOpenerLauncher openerHelper;
  @Inject
  public FeatureChecker featureChecker;

  /**
   * Creates a {@link Bundle} of args for this dialog using the specified title and HTML message.
   */
  static Bundle createArguments(DocumentOpenMethod openMethod, String title, String html) {
    // Only html is checked here; a null title passes and makes onCreate throw, because these
    // arguments carry no error to supply a fallback title.
    if (html == null) {
      throw new NullPointerException();
    }

    Bundle args = new Bundle();
    args.putString("errorTitle", title);
    args.putString("errorHtml", html);
    args.putSerializable("documentOpenMethod", openMethod);
    return args;
  }

  /**
   * A listener that responds to a request to retry opening a document.
   */
  public interface RetryListener {

    /**
     * Called when the user requests a retry.
     *
     * <p>Must be injected when the dialog is created with retrying enabled.
     */
    public void onRetry();
  }

  /**
   * Builds arguments for an error dialog.
   */
  public static final class ErrorArgsBuilder {

    public final FragmentManager2 fragmentManager;
    public final Bundle args;

    /**
     * Stores no entry spec, so the resulting dialog shows no document-specific buttons.
     */
    public ErrorArgsBuilder(
        FragmentManager2 fragmentManager, DocumentOpenMethod openMethod, String title, String html) {
      this.fragmentManager = fragmentManager;
      this.args = createArguments(openMethod, title, html);
    }

    public ErrorArgsBuilder(FragmentManager2 fragmentManager,
        EntrySpec entrySpec, DocumentOpenMethod openMethod, String title, String html) {
      this(fragmentManager, openMethod, title, html);
      args.putParcelable("entrySpec.v2", entrySpec);
    }

    /**
     * Stores no title or HTML; onCreate derives both from the error, and canRetry mirrors
     * error.retryable.
     */
    public ErrorArgsBuilder(FragmentManager2 fragmentManager,
        EntrySpec entrySpec, DocumentOpenMethod openMethod, DocumentOpenerError error) {
      this.fragmentManager = fragmentManager;
      this.args = new Bundle();

      if (openMethod == null) {
        throw new NullPointerException();
      }
      if (error == null) {
        throw new NullPointerException();
      }
      args.putParcelable("entrySpec.v2", entrySpec);
      args.putSerializable("documentOpenMethod", openMethod);
      args.putSerializable("error", error);
      args.putBoolean("canRetry", error.retryable);
    }
  }

  public static void show(FragmentManager2 fragmentManager, Bundle args) {
    // Adding a fragment to a destroyed manager would fail, so the request is dropped silently.
    if (fragmentManager.isDestroyed()) {
      return;
    }

    BaseDialogFragment fragment = (BaseDialogFragment) fragmentManager
        .findFragmentByTag("DocumentOpenerErrorDialogFragment");
    // Any earlier dialog under the tag is dismissed first, so a newer error replaces the previous
    // message.
    if (fragment != null) {
      fragment.dismissAllowingStateLoss();
    }
    fragment = new DocumentOpenerErrorDialogFragment();
    fragment.setArguments(args);
    FragmentTransactionBase ft = fragmentManager.beginTransaction();
    ft.attachWithTag(fragment, "DocumentOpenerErrorDialogFragment");
    ft.commit();
  }

  /**
   * Displays an error dialog using the provided title and message.
   *
   * @param fragmentManager used to display this dialog fragment
   * @param title the dialog title
   * @param html the dialog message
   * @param retryable whether the {@code retry} button should be shown
   */
  @Deprecated
  public static void showError(FragmentManager2 fragmentManager,
      EntrySpec entrySpec, DocumentOpenMethod openMethod, String title, String html,
      boolean retryable) {
    DocumentOpenerErrorDialogFragment.ErrorArgsBuilder builder =
        new DocumentOpenerErrorDialogFragment.ErrorArgsBuilder(
        fragmentManager, entrySpec, openMethod, title, html);
    // Overrides whatever canRetry the builder set, because the caller chooses retryability
    // directly.
    builder.args.putBoolean("canRetry", retryable);
    show(builder.fragmentManager, builder.args);
  }

  /**
   * Returns true if the dialog is currently being displayed to the user.
   *
   * @param fragmentManager used to view a pre-existing dialog fragment
   */
  public static boolean isShowing(FragmentManager2 fragmentManager) {
    Fragment dialogFragment = fragmentManager.findFragmentByTag("DocumentOpenerErrorDialogFragment");
    // A fragment can still be found by tag before it is attached, so isAdded is also required.
    return dialogFragment != null && dialogFragment.isAdded();
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // The offline dialogs apply only when the feature flag is on, the error is CONNECTION_FAILURE,
    // and there is no connected active network.
    if (featureChecker.isEnabled(CommonFeature.OFFLINE_ERROR_DIALOG) &&
        DocumentOpenerError.CONNECTION_FAILURE.equals(error)) {
      NetworkInfo networkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
      boolean connected = networkInfo != null && networkInfo.isConnected();

      if (!connected) {
        HostActivity activity = getActivity();
        // This path needs an entry; a dialog built without an entry spec fails here.
        if (entrySpec == null) {
          throw new NullPointerException();
        }
        EntryFields entry = entryStore.getEntryNew(entrySpec);
        // A pinned entry gets a titled OK dialog naming the file, and pressing OK finishes the
        // activity.
        if (entry != null && entry.isPinned()) {
          DialogBuilder builder = new DialogBuilder(activity);
          builder.setTitle(getResources().getString(
              R.string.error_dialog_pinned_doc_title, entry.getFileName()));
          builder.setMessage(R.string.error_dialog_pinned_doc_message);
          builder.setPositiveButton(android.R.string.ok, new FinishOnClickListener(activity));
          return builder.create();
        }
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.error_dialog_not_available_title);
        builder.setMessage(R.string.error_dialog_not_available_message);
        builder.setNegativeButton(
            R.string.error_dialog_not_available_cancel, new FinishOnClickListener(activity));
        builder.setPositiveButton(
            R.string.error_dialog_not_available_go_to_settings,
            new DismissErrorClickListener(this, activity));
        return builder.create();
      }
    }

    // General path, also reached offline-feature cases where the device is actually connected.
    boolean hasDocument = entrySpec != null;
    HostActivity activity = getActivity();
    DialogBuilder builder = new DialogBuilder(activity);
    builder.setIcon(PackageInfoHelper.getIconResId());
    builder.setTitle(title);
    builder.setMessage(Html.fromHtml(html));

    // onCreate has already ensured retryListener is non-null whenever canRetry is true.
    if (canRetry) {
      builder.setPositiveButton(
          R.string.retry, new RetryClickListener(this));
    }

    LegacyEntry doc = hasDocument ? entryStore.getDocument(entrySpec) : null;
    if (doc != null) {
      ContentKind kind = openMethod.getContentKind(doc.getKind());
      // Preview takes priority over browsing; the browser button appears only if preview is
      // disabled or the document isn't downloadable, and only when a download path exists.
      if (canPreview && openabilityChecker.isDownloadable(doc, kind)) {
        builder.setNeutralButton(
            R.string.error_dialog_check_document, new OfflineOpenClickListener(this, doc, activity));
      } else if (canBrowse) {
        String uri = doc.getDownloadPath();
        if (uri != null) {
          builder.setNeutralButton(
              R.string.error_dialog_view_in_browser, new OpenChooserClickListener(Uri.parse(uri), activity));
        }
      }
    }

    // For example, a dialog with an entry spec shows Cancel, and one without shows OK; both finish
    // the activity.
    int negativeText = hasDocument ? android.R.string.cancel : android.R.string.ok;
    builder.setNegativeButton(negativeText, new FinishOnClickListener(activity));
    return builder.create();
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(DocumentOpenerInjector.class, activity)
        .injectErrorDialog(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Steps that follow use the arguments without a null check, so show or the caller must always
    // set them.
    Bundle arguments = getArguments();
    // When an error is present, its generic title and resource message are loaded first as
    // fallbacks for the explicit strings below.
    error = (DocumentOpenerError) arguments.getSerializable("error");
    if (error != null) {
      title = getResources().getString(R.string.error_dialog_generic_title);
      int resId = error.getMessageResId();
      html = getResources().getString(resId);
    }

    // An explicit "errorTitle" wins over the error-derived title; e.g. CONNECTION_FAILURE with no
    // "errorTitle" yields the generic title.
    String title = arguments.getString("errorTitle");
    if (title == null) {
      title = this.title;
    }
    if (title == null) {
      throw new NullPointerException();
    }
    this.title = title;

    String html = arguments.getString("errorHtml");
    if (html == null) {
      html = this.html;
    }
    if (html == null) {
      throw new NullPointerException();
    }
    this.html = html;

    canRetry = arguments.getBoolean("canRetry", false);
    // Both flags read the "canBrowser" key and default to true when it is absent.
    canBrowse = arguments.getBoolean("canBrowser", true);
    canPreview = arguments.getBoolean("canBrowser", true);

    // Retry needs a listener, which comes from injection rather than the arguments.
    if (canRetry && retryListener == null) {
      throw new NullPointerException();
    }

    // "entrySpec.v2" is preferred; a "resourceSpec" argument is converted through the entry store
    // only when it is missing.
    entrySpec = arguments.getParcelable("entrySpec.v2");
    if (entrySpec == null) {
      ResourceSpec resourceSpec = arguments.getParcelable("resourceSpec");
      if (resourceSpec != null) {
        entrySpec = entryStore.toEntrySpec(resourceSpec);
      }
    }

    DocumentOpenMethod openMethod = null;
    if (arguments != null) {
      openMethod = (DocumentOpenMethod) arguments.getSerializable("documentOpenMethod");
    }

    // A missing open method defaults to OPEN so that onCreateDialog can always call
    // getContentKind.
    if (openMethod == null) {
      openMethod = DocumentOpenMethod.OPEN;
    }
    this.openMethod = openMethod;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling by back or an outside touch finishes the activity, just as the Cancel and OK
    // buttons do.
    HostActivity activity = getActivity();
    activity.finish();
  }

  /** An OnClickListener that finishes the provided activity. */
  static final class FinishOnClickListener implements DialogInterface.OnClickListener {

    /**
     * Held for the listener's lifetime so that a click can finish the same activity that built the
     * dialog.
     */
    private Activity activity;

    FinishOnClickListener(Activity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      activity.finish();
    }
  }
}
