/*
 * Asks the user to confirm sharing when the entry is a photos root folder that is not yet shared,
 * and otherwise steps aside. A nested factory plugs the dialog into the sharing confirm flow. Its
 * prepare runs the same isUnsharedRootFolder check on the argument bundle as onCreate does. The
 * dialog shows a message followed by a help link built from a flag-backed URL template, and logs
 * analytics both when it is shown and when a button is chosen.
 */
package com.google.android.apps.docs.drive.photos;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.ConfirmPhotoSharingInjector;
import unnamed.ConfirmSharingDialogManager;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.UiAnalyticsTracker;

/**
 * A dialog to confirm sharing of the unshared photos root folder.
 */
public class ConfirmPhotoSharingDialogFragment extends ConfirmSharingDialogFragment {
  /**
   * Template read through currentAccount in onCreateDialog; its single %s takes the device
   * language code, such as "en".
   */
  private static Flags.FlagReader<String> helpUrl = Flags.stringFlag(
      "helpPhotoSyncSharingConfirmationUrl",
      "https://support.google.com/drive?hl=%s&p=share_photos").asReader();
  @Inject
  public FlagStore currentAccount;
    @Inject
    public UiAnalyticsTracker analytics;

    @Override
    public final void inject(Activity activity) {
      ComponentUtils.getComponent(ConfirmPhotoSharingInjector.class, activity).inject(this);
    }

    static boolean isUnsharedRootFolder(Bundle args) {
        // -1 marks a missing key, so fromValue is only called for a stored value, and a missing
        // key leaves the attribute null.
        int plusMediaValue = args.getInt("confirmSharing_plusMedia", -1);
        PlusMediaAttribute plusMediaAttribute =
                plusMediaValue != -1 ? PlusMediaAttribute.fromValue(plusMediaValue) : null;
        // Calling equals on the constant makes a null attribute yield false; a missing isShared
        // key reads as false, so it counts as unshared.
        return PlusMediaAttribute.PLUS_MEDIA_ROOT_FOLDER.equals(plusMediaAttribute)
            && !args.getBoolean("confirmSharing_isShared");
    }

    /**
     * Logs analytics data if the dialog applies to an unshared photos root folder; otherwise
     * dismisses it and proceeds with the default behaviour.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (isUnsharedRootFolder(args)) {
            analytics.sendTimeSpanEvent("photos", "photosSharingConfirmationDialogDisplayed", null,
                    null);
        } else {
            // Arguments that are not an unshared root folder get no dialog: it is dismissed at
            // once and the callback advances with the same arguments and a true result.
            dismiss();
            // proceed with default behaviour
            dialogResultCallback.advance(getArguments(), true);
        }
    }

    /**
     * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getActivity().getString(R.string.share_photos_confirm_dialog_title,
                getArguments().getString("confirmSharing_entryName"));
        String helpUrl = String.format(
            ConfirmPhotoSharingDialogFragment.helpUrl.read(currentAccount),
            Locale.getDefault().getLanguage());
        String linkLabel = getActivity().getString(R.string.share_photos_confirm_dialog_help_link);
        String messageString = getActivity().getString(R.string.share_photos_confirm_dialog_text);
        // The capacity covers the message, one space and the label, so the builder does not need
        // to grow.
        String messageHtml = new StringBuilder(messageString.length() + linkLabel.length() + 1)
            .append(messageString).append(" ").append(linkLabel).toString();
        SpannableString spannable = new SpannableString(messageHtml);
        // The link span covers only the label at the end; for example, a 10-char message and a
        // 4-char label give a 15-char string spanned from 11 to 15.
        spannable.setSpan(new URLSpan(helpUrl),
            messageHtml.length() - linkLabel.length(), messageHtml.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return createConfirmationDialog(title,
            spannable,
          getActivity().getString(android.R.string.ok),
          getActivity().getString(android.R.string.cancel));
    }

    @Override
    public final void dismissWithResult(boolean result) {
        super.dismissWithResult(result);
        // Logged after the parent handles the result; true maps to buttonPositive and false to
        // buttonNegative.
        analytics.sendTimeSpanEvent("photos", "photosSharingConfirmationDialogClick", result
            ? "buttonPositive" : "buttonNegative", null);
    }

    public static final class ConfirmPhotoSharingFactory
        extends ConfirmSharingDialogManager.ConfirmStep {
        @Inject
        public ConfirmPhotoSharingFactory() {}

        @Override
        public final int getOrdinal() {
            return 3;
        }

        @Override
        public final boolean prepare(Bundle args) {
            // Same check as onCreate, so this step is prepared only for an unshared photos root
            // folder.
            return isUnsharedRootFolder(args);
        }

        @Override
        public final ConfirmSharingDialogFragment createFragment() {
            return new ConfirmPhotoSharingDialogFragment();
        }
    }
}
