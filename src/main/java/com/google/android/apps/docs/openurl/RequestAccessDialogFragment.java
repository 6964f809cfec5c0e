/*
 * Builds and shows a dialog for requesting access to a resource, with a custom title and a
 * recipient field. show replaces any dialog already under the same tag and passes the resource id
 * and the contact account name as arguments. onCreateDialog reads these back along with the title
 * and message strings. Creating the dialog also records a request-access impression against the
 * host's intent. Dismissing it finishes a host that is an ExternalUrlMarker and closes the
 * progress dialog when one is set.
 */
package com.google.android.apps.docs.openurl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.util.Rfc822Tokenizer;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import com.android.ex.chips.RecipientEditTextView;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ArgumentsCache;
import unnamed.UiEventTracker;
import unnamed.ClassNameStripDelegate;
import unnamed.ComponentUtils;
import unnamed.DataProvider;
import unnamed.DialogBuilder;
import unnamed.ExternalUrlMarker;
import unnamed.FragmentHost;
import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;
import unnamed.HostActivity;
import unnamed.ImpressionDescriptor;
import unnamed.RequestAccessDialogCallback;
import unnamed.RequestAccessShowListener;
import unnamed.SharingService;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;
import unnamed.Views;
import unnamed.AutoCompleteAdapter;
import com.android.ex.chips.DropdownChipLayouter;

/**
 * Represents the Request access dialog.
 */
public class RequestAccessDialogFragment extends BaseDialogFragment {

  public static final TrackerEvent REQUEST_ACCESS_DESCRIPTOR;

  /**
   * contactAddress must be non-null, since its name is read and stored. The removal and the show
   * share one transaction, so at most one dialog with this tag remains once it commits.
   */
  public static void show(FragmentManager2 fragmentManager2, String resourceId, AccountId contactAddress) {
      FragmentTransactionBase transaction = fragmentManager2.beginTransaction();
      RequestAccessDialogFragment f = (RequestAccessDialogFragment) fragmentManager2.findFragmentByTag("RequestAccessDialogFragment");
      if (f != null) {
          transaction.remove(f);
      }
      f = new RequestAccessDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("KEY_RESOURCE_ID", resourceId);
      bundle.putString("KEY_CONTACT_ADDRESS", contactAddress.name);
      ((Fragment) f).setArguments(bundle);
      ((DialogFragment) f).show(transaction, "RequestAccessDialogFragment");
  }

  static {
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = 2183;
    REQUEST_ACCESS_DESCRIPTOR = builder.build();
    // The assignment survives because the field declaration below has no initializer.
    requestAccessRequest = new ImpressionDescriptor("/requestAccess", 2183, 102, null);
  }

  private static ImpressionDescriptor requestAccessRequest;

  @Inject
  public ArgumentsCache recipientAdapterFactory;
  public ProgressDialog progressDialog;

  @Inject
  public SharingService trackerHelper;

  @Inject
  public DataProvider fragmentInjector;

  public String title;

  public String message;

  public String resourceId;

  public String contactAddress;

  @Inject
  public UiEventTracker requestAccessHelper;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
      MultiAutoCompleteTextView progressDialog;
      boolean isPhone;
      FragmentHost fragmentHost = ((Fragment) this).mHost;
      Context context = new ContextThemeWrapper(fragmentHost == null ? null : (HostActivity) fragmentHost.activity, 2131951818);
      LayoutInflater inflater = LayoutInflater.from(context);
      Resources resources = context.getResources();
      // Masking with 0xF gives the screen size class, and a value above 3 is the extra-large
      // class. Smaller classes still count as large when the smallest width is at least 600dp. So
      // a size-class-3 tablet with a 600dp smallest width gets isPhone false, while a size-class-2
      // phone 360dp wide gets isPhone true.
      boolean isXLarge = (resources.getConfiguration().screenLayout & 0xF) > 3;
      // Always false. It is the result when neither size test passes.
      boolean isXLargeResult = false;
      if (!isXLarge) {
          Configuration configuration = resources.getConfiguration();
          isXLarge = (configuration.screenLayout & 0xF) <= 3 && configuration.smallestScreenWidthDp >= 600;
          if (!isXLarge) {
              isXLarge = isXLargeResult;
          } else {
              isXLarge = true;
          }
      } else {
          isXLarge = true;
      }
      if (isXLarge) {
          isPhone = false;
      } else {
          isPhone = true;
      }
      DialogBuilder dialogBuilder = new DialogBuilder(context, isPhone);
      // Read from the bundle written by show, so the fragment must have been created through it.
      this.resourceId = ((Fragment) this).getArguments().getString("KEY_RESOURCE_ID");
      this.contactAddress = ((Fragment) this).getArguments().getString("KEY_CONTACT_ADDRESS");
      this.title = ((Fragment) this).getResources().getString(2131887493);
      this.message = ((Fragment) this).getResources().getString(2131886838);
      View title = inflater.inflate(2130968896, null);
      ((AlertDialog.Builder) dialogBuilder).setCustomTitle(title);
      title.setAccessibilityDelegate(new ClassNameStripDelegate());
      View view = inflater.inflate(2130968897, null);
      // Without an adapter, a plain multi-autocomplete field is inflated. With one, a chips
      // recipient view gets the adapter and a dropdown layouter built from the same themed
      // inflater.
      AutoCompleteAdapter autocompleteAdapter = this.recipientAdapterFactory.getAdapter();
      if (autocompleteAdapter == null) {
          progressDialog = (MultiAutoCompleteTextView) inflater.inflate(2130968633, null);
      } else {
          RecipientEditTextView recipientEditTextView = (RecipientEditTextView) inflater.inflate(2130968628, null);
          recipientEditTextView.setDropdownChipLayouter(new DropdownChipLayouter(inflater, context));
          recipientEditTextView.setAdapter(autocompleteAdapter);
          progressDialog = recipientEditTextView;
      }
      ((ViewGroup) Views.findView(view, 2131690364)).addView(progressDialog, 1);
      // Rfc822Tokenizer splits the text into comma-separated addresses. The null key listener
      // below stops the keyboard from editing the field directly.
      progressDialog.setTokenizer(new Rfc822Tokenizer());
      progressDialog.setKeyListener(null);
      dialogBuilder.setView(view);
      // The show listener receives the recipient field and the title view, both created above.
      dialogBuilder.onShowListener = new RequestAccessShowListener(this, progressDialog, title);
      ((AlertDialog.Builder) dialogBuilder).setCancelable(true);
      AlertDialog alertDialog = dialogBuilder.create();
      // Back still cancels the dialog, but a touch outside it does not.
      alertDialog.setCanceledOnTouchOutside(false);
      UiEventTracker activityTracker2 = requestAccessHelper;
      ImpressionDescriptor requestAccessRequest = RequestAccessDialogFragment.requestAccessRequest;
      fragmentHost = ((Fragment) this).mHost;
      HostActivity host = fragmentHost == null ? null : (HostActivity) fragmentHost.activity;
      // The host activity must be attached here, since its intent is read without a null check and
      // passed to the tracker with the impression.
      Intent intent = host.getIntent();
      TrackerSession trackerSession = new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI);
      activityTracker2.tracker.trackIntentEvent(trackerSession, requestAccessRequest, intent);
      return alertDialog;
  }

  /**
   * Shows the message as a long toast when the host has a context. It then dismisses the progress
   * dialog and this fragment only if the fragment is added, not destroyed and still has a fragment
   * manager; otherwise only the toast appears.
   */
  public final void showMessageAndDismiss(String message) {
      Context context = null;
      FragmentHost fragmentHost = ((Fragment) this).mHost;
      if ((fragmentHost == null ? null : fragmentHost.context) != null) {
          fragmentHost = ((Fragment) this).mHost;
          if (fragmentHost != null) {
              context = fragmentHost.context;
          }
          Toast.makeText(context, message, 1).show();
      }
      boolean bl = ((Fragment) this).mHost != null && ((Fragment) this).mAdded;
      if (bl && !((DaggerDialogFragment) this).isDestroyed()) {
          if (((Fragment) this).mFragmentManager != null) {
              this.progressDialog.dismiss();
              ((DialogFragment) this).dismiss();
          }
      }
  }

  @Override
  protected final void inject(Activity activity) {
      // The RequestAccessDialogCallback component found for the activity attaches this dialog,
      // which is how its fields get injected.
      ComponentUtils.getComponent(RequestAccessDialogCallback.class, activity).attachDialog(this);
  }

   @Override
   public void onDismiss(DialogInterface dialog) {
       FragmentHost fragmentHost = ((Fragment) this).mHost;
      Activity activity = fragmentHost == null ? null : (HostActivity) fragmentHost.activity;
      // A host marked ExternalUrlMarker is finished along with the dialog, before the progress
      // dialog is closed and the superclass handles the dismissal.
      if (activity instanceof ExternalUrlMarker) {
          fragmentHost = ((Fragment) this).mHost;
          HostActivity host = fragmentHost == null ? null : (HostActivity) fragmentHost.activity;
          host.finish();
      }
      if (this.progressDialog != null) {
          this.progressDialog.dismiss();
      }
      super.onDismiss(dialog);
  }
}
