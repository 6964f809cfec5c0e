/*
 * Runs the add-people dialog. The user types recipient addresses, picks a role from a role list
 * and may add a message, and the code then builds one USER-scoped ACL entry per address and passes
 * them to the confirm-dialog controller. onCreate reads the arguments and the current ACL workflow
 * to pick the sharing mode, the available roles and the default selection. onCreateDialog inflates
 * the title, contact list, role picker and recipient field, and tints them when team drive info is
 * present. The selection index lives in a SelectionStateHolder: onPause copies it from the view
 * and onResume writes it back. Registration under TAG and the adding and removing of
 * aclChangeListener follow the lifecycle and the back stack, and onDestroy undoes them.
 */
package com.google.android.apps.docs.sharing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Rfc822Tokenizer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.ex.chips.RecipientEditTextView;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.TeamDriveMemberAcl;
import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sharing.option.SharingOptionAdapter;
import com.google.android.apps.docs.sharing.option.SharingOptionView;
import com.google.android.apps.docs.sharing.theming.SharingMode;
import com.google.android.apps.docs.sharing.widgets.ColorableTextInputLayout;
import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;
import com.google.bionics.scanner.docscanner.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AclEntryComparator;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.AclModel;
import unnamed.ArgumentsCache;
import unnamed.AutoCompleteAdapter;
import unnamed.BackgroundTintable;
import unnamed.ClearEventClassNameDelegate;
import unnamed.Preconditions2;
import unnamed.ColorContrast;
import unnamed.ColorHolder;
import unnamed.ContextCompat;
import unnamed.ComponentUtils;
import unnamed.ConfirmDialogController;
import unnamed.ConfirmSharingDialogManager;
import unnamed.ContactPhotoLoader;
import unnamed.DataProvider;
import unnamed.AccessibilityFocusRunnable;
import unnamed.DialogBuilder;
import unnamed.EntryFields;
import unnamed.EntryHelper;
import unnamed.EntryRepository;
import unnamed.FeatureChecker;
import unnamed.FragmentTransactionBase;
import unnamed.FullSharingOptionsProvider;
import unnamed.HostActivity;
import unnamed.ImmutableList;
import unnamed.Preconditions;
import unnamed.LimitedSharingOptionsProvider;
import unnamed.ListenerRegistry;
import unnamed.MainThreadUtils;
import unnamed.MemoryRecorder;
import unnamed.PermissionFlags;
import unnamed.PopupController;
import unnamed.Provider;
import unnamed.RoleOptions;
import unnamed.SharingActions;
import unnamed.SharingAvatarAdapter;
import unnamed.SharingCallbackBase;
import unnamed.SharingDialogVisitor;
import unnamed.SharingOptionsProvider;
import unnamed.SharingPresenter;
import unnamed.SharingTheme;
import unnamed.SharingWorkflowManager;
import unnamed.SharingWorkflowRegistry;
import unnamed.FragmentManager2;
import unnamed.FragmentManager3;
import unnamed.TeamDriveFeatures;
import unnamed.TeamDriveSnapshot;
import unnamed.ThumbnailImageHolder;
import unnamed.ToastSpec;
import unnamed.ViewCompat;
import unnamed.Views;
import unnamed.AclChangeListenerImpl;
import com.android.ex.chips.DropdownChipLayouter;
import unnamed.ContactListenerImpl;
import unnamed.DialogButtonListener;
import unnamed.SelectionStateHolder;
import unnamed.SendClickListener;
import unnamed.SharingOptionsBinder;


/**
 * As a TextWatcher it enables the send button while recipients are typed. As a back stack listener
 * it re-shows itself when the ACL list dialog leaves. The SharingActions callbacks drive the
 * confirm, cancel and permission toggles.
 */
public class AddCollaboratorTextDialogFragment extends BaseDialogFragment implements TextWatcher,
        RecipientEditTextView.ScrollToBottomListener, FragmentManager2.OnBackStackChangedListener, ListenerRegistry.Listener,
        SharingActions {
    /**
     * Serves as the fragment tag, the back stack entry name and the listener registry key, so all
     * three must stay equal for onSendClicked's top-of-stack check to match.
     */
    private static final String TAG = "AddCollaboratorTextDialogFragment";
    /**
     * Bundle keys for saved state. ROLE_KEY and CONTACT_ADDRESSES_KEY are read from both the
     * fragment arguments and savedInstanceState.
     */
    private static final String ADVANCED_MODE_KEY = "isAdvancedMode";
    private static final String CONTACT_ADDRESSES_KEY = "contactAddresses";
    private static final String FOCUS_MESSAGE_VIEW_KEY = "focusMessageView";
    private static final String MESSAGE_VIEW_STORED_TEXT_KEY = "messageViewStoredText";
    private static final String ROLE_KEY = "role";
    private static final String SELECTED_POSITION = "selection";
    private static final String SHOW_SHARING_OPTIONS_KEY = "showSharingOptions";
    private static final String SKIP_SENDING_NOTIFICATIONS_KEY = "isSkipSendingNotifications";
    private static final String TEAM_DRIVE_INFO_KEY = "teamDriveInfo";
    /**
     * Event name handed to analytics each time ACL updates are sent.
     */
    private static final String TRACKER_ADD_PEOPLE = "DOCUMENT_ADD_PEOPLE";
    @Inject
    public MemoryRecorder analytics;
    @Inject
    public SharingWorkflowManager docListEntryLoader;
    @Inject
    public SharingWorkflowRegistry aclPermissionListener;
    @Inject
    public ConfirmSharingDialogManager dialogFragmentFactory;
    @Inject
    public Provider<ConfirmDialogController> aclChangeNotifier;
    @Inject
    public Provider<ListenerRegistry> dialogFragmentRegistry;
    @Inject
    public FeatureChecker entrySpecResolver;
    @Inject
    public EntryRepository<EntrySpec> resourceSpecProvider;
    @Inject
    public PopupController snackbarUtil;
    @Inject
    public ContactPhotoLoader contactsProvider;
    @Inject
    public FragmentTransactionSafeWatcher featureFlags;
    @Inject
    public ArgumentsCache autocompleteAdapterProvider;
    @Inject
    public TeamDriveFeatures featureChecker;
    @Inject
    public SharingPresenter sharingDialogController;
    @Inject
    public ThumbnailImageHolder.ThumbnailViewParams dialogBuilderFactory;
    @Inject
    public DataProvider imageLoader;
    /**
     * Returned by isAnyoneCanEdit and written through setAllowEdit. In team drive member mode it
     * switches between the role picker and the advanced options view.
     */
    private boolean advancedMode;
    /**
     * Once true, onCreateDialog returns the base dialog and onResume and onSharingConfirmed return
     * early.
     */
    private boolean dismissed;
    /**
     * Alpha values for the send button. enabledAlpha is set to 1 in onCreate, and disabledAlpha is
     * read from a float resource.
     */
    private float disabledAlpha;
    private int enabledAlpha;
    private View dialogRootView;
    /**
     * True unless the screen is xlarge or has a smallest width of at least 600dp. It sets the
     * dialog builder style and the width of the recipient dropdown.
     */
    private boolean isPhoneLayout;
    private String itemName;
    /**
     * Built in onAttach from this fragment's tag plus "confirmSharingDialog". dismissAllDialogs
     * uses it to find the confirm dialog.
     */
    public String confirmSharingTag;
    public EntryFields resourceEntry;
    private boolean skipSendingNotifications;
    public SharingOptionsProvider sharingStrings;
    /**
     * Holds the message text while notifications are skipped, so it can be put back when they are
     * re-enabled. It is also saved across recreation.
     */
    public String storedMessageText;
    public SharingMode sharingMode;
    /**
     * Splits the recipient field into addresses in RFC 822 style.
     */
    public MultiAutoCompleteTextView.Tokenizer recipientTokenizer;
    public AlertDialog dialog;
    public View sendButton;
    public View cancelButton;
    public View progressContainer;
    public ProgressBar progressBar;
    public MultiAutoCompleteTextView recipientInput;
    public EditText messageInput;
    /**
     * Added to and removed from the presenter's sharingListeners as the ACL list dialog comes and
     * goes, and attached in onResume.
     */
    private SharingCallbackBase aclChangeListener;
    private RoleOptions defaultRole;
    private TeamDriveSnapshot teamDriveInfo;
    /**
     * Role list for the current sharingMode. Selection positions index into this list.
     */
    private ImmutableList<RoleOptions> availableRoles;
    private SharingWorkflowRegistry.SharingWorkflowObserver contactListenerImpl;
    /**
     * Shared between lifecycle methods. selection is the saved index, and holder wraps the role
     * picker view once onCreateDialog has run.
     */
    private SelectionStateHolder selectionState;
    private TextInputLayout messageInputLayout;

    /**
     * Defaults before arguments are read: MANAGE_VISITORS mode, an empty item name and both flags
     * off. The two listeners are created once and bound to this instance.
     */
    public AddCollaboratorTextDialogFragment() {
        dismissed = false;
        isPhoneLayout = false;
        selectionState = new SelectionStateHolder();
        sharingMode = SharingMode.MANAGE_VISITORS;
        itemName = "";
        advancedMode = false;
        skipSendingNotifications = false;
        aclChangeListener = new AclChangeListenerImpl(this);
        contactListenerImpl = new ContactListenerImpl(this);
    }

    /**
     * Sets dismissed before anything else so later lifecycle callbacks short-circuit. It then also
     * dismisses the confirm dialog found by confirmSharingTag and any overflow sheet.
     */
    private void dismissAllDialogs() {
        dismissed = true;
        ((DialogFragment) this).dismiss();
        DaggerDialogFragment confirmSharingDialog = (DaggerDialogFragment) mFragmentManager
                .findFragmentByTag(confirmSharingTag);
        if (confirmSharingDialog != null) {
            confirmSharingDialog.dismiss();
        }

        Fragment existingDialog = mFragmentManager.findFragmentByTag
                ("OverflowAddCollaboratorTextDialogFragment");
        if (existingDialog instanceof SheetFragment) {
            ((SheetFragment) existingDialog).dismiss();
        }
    }

    /**
     * Applies one theme color to the inner EditText's highlight, hint and background tint and to
     * the layout's hint. The inner EditText must implement BackgroundTintable or the cast throws
     * ClassCastException.
     */
    private static void setLayoutColor(ColorableTextInputLayout colorableEditText,
                                       int themeColor) {
        ColorStateList tintColor = ColorStateList.valueOf(themeColor);
        ((TextInputLayout) colorableEditText).mEditText.setHighlightColor(themeColor);
        ((TextInputLayout) colorableEditText).mEditText.setHintTextColor(tintColor);
        ((BackgroundTintable) ((TextInputLayout) colorableEditText).mEditText).setSupportBackgroundTintList(tintColor);
        colorableEditText.setHintTextColor(tintColor);
    }

    /**
     * Dismisses any instance already registered under TAG, then shows a new one in a transaction
     * added to the back stack under TAG, with the given arguments.
     */
    public static void show(FragmentManager2 supportFragmentManager,
                            Bundle arguments) {
        AddCollaboratorTextDialogFragment existingDialog =
                (AddCollaboratorTextDialogFragment) supportFragmentManager.findFragmentByTag
                        (TAG);
        if (existingDialog != null) {
            existingDialog.dismiss();
        }

        FragmentTransactionBase initialize = supportFragmentManager.beginTransaction()
                .addToBackStack(TAG);
        AddCollaboratorTextDialogFragment addCollaboratorTextDialogFragment =
                new AddCollaboratorTextDialogFragment();
        ((Fragment) addCollaboratorTextDialogFragment).setArguments(arguments);
        ((DialogFragment) addCollaboratorTextDialogFragment).show(initialize, TAG);
    }

    /**
     * Uses one string resource as the content description of both the field and its layout, and as
     * the floating hint.
     */
    private void setMessageLabel(int labelResourceId) {
        messageInput.setContentDescription(((Fragment) this).getResources().getString
                (labelResourceId));
        messageInputLayout.setContentDescription(((Fragment) this).getResources()
                .getString(labelResourceId));
        messageInputLayout.setHint(((Fragment) this).getResources().getString
                (labelResourceId));
    }

    /**
     * Dismisses the overflow sheet. If the ACL list dialog already exists, this dialog just closes
     * itself.
     */
    @Override
    public final void onFirstAction() {
        Fragment existingDialog = mFragmentManager.findFragmentByTag
                ("OverflowAddCollaboratorTextDialogFragment");
        if (existingDialog instanceof SheetFragment) {
            ((SheetFragment) existingDialog).dismiss();
        }

        HostActivity hostActivity = ((Fragment) this).mHost == null ? null
                : (HostActivity) ((Fragment) this).mHost.activity;
        if ((DocumentAclListDialogFragment) hostActivity.fragments.host.fragmentManager
                .findFragmentByTag("DocumentAclListDialogFragment") != null) {
            ((DialogFragment) this).dismiss();
        } else {
            // Otherwise the list is shown only if the presenter reports a network, has a non-null
            // entrySpec and has aclSyncer enabled. A missing entrySpec posts a toast message
            // through the presenter's handler instead.
            SharingPresenter sharingPresenter = sharingDialogController;
            FragmentManager3 fragmentManager = mFragmentManager;
            TeamDriveSnapshot teamDriveInfo = this.teamDriveInfo;
            boolean shouldRefresh = false;
            if (sharingPresenter.checkNetwork()) {
                boolean sharingState = false;
                if (sharingPresenter.getState().entrySpec == null) {
                    String offlineErrorMessage = sharingPresenter.activity.getString(2131887580);
                    EntryHelper uiHandler = sharingPresenter.uiHandler;
                    uiHandler.handler.sendMessage(uiHandler.handler.obtainMessage(0,
                            new ToastSpec(offlineErrorMessage, 81)));
                } else {
                    sharingState = true;
                }
                if (sharingState && sharingPresenter.aclSyncer.enabled) {
                    shouldRefresh = true;
                }
            }
            // shouldRefresh is true only when all three presenter conditions held.
            if (shouldRefresh) {
                DocumentAclListDialogFragment.show(fragmentManager,
                        SharingPresenter.newArguments(teamDriveInfo));
            }
        }
    }

    /**
     * Same sheet dismissal and ACL-list check as onFirstAction. Here the list opens only when
     * featureFlags.enabled is set.
     */
    @Override
    public final void onSecondAction() {
        Fragment fragment = mFragmentManager.findFragmentByTag("OverflowAddCollaboratorTextDialogFragment");
        if (fragment instanceof SheetFragment) {
            ((SheetFragment) fragment).dismiss();
        }

        HostActivity hostActivity = ((Fragment) this).mHost == null ? null
                : (HostActivity) ((Fragment) this).mHost.activity;
        if ((DocumentAclListDialogFragment) hostActivity.fragments.host.fragmentManager
                .findFragmentByTag("DocumentAclListDialogFragment") != null) {
            ((DialogFragment) this).dismiss();
        } else if (featureFlags.enabled) {
            Bundle bundle = new Bundle();
            // Mode, team drive info and item name go into the bundle only when teamDriveInfo is
            // set. Otherwise the list is shown with an empty bundle.
            if (teamDriveInfo != null) {
                bundle.putSerializable("mode", sharingMode);
                bundle.putSerializable("teamDriveInfo", teamDriveInfo);
                bundle.putString("itemName", itemName);
            }
            DocumentAclListDialogFragment.show(mFragmentManager, bundle);
        }
    }

    /**
     * Reports advancedMode, the value stored by setAllowEdit.
     */
    @Override
    public final boolean isAnyoneCanEdit() {
        return advancedMode;
    }

    /**
     * Reports skipSendingNotifications, the value stored by setAllowComment.
     */
    @Override
    public final boolean isAnyoneCanComment() {
        return skipSendingNotifications;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // After dismissal, the base dialog is returned instead of inflating views that need the
        // ACL workflow and the fields set up in onCreate.
        if (dismissed) {
            return ((BaseDialogFragment) this).createAlertDialog();
        }

        HostActivity activityContext = ((Fragment) this).mHost == null ? null
                : (HostActivity) ((Fragment) this).mHost.activity;
        Context alertDialogContext = new ContextThemeWrapper
                (activityContext, 2131951818);
        // Phone layout unless the screen is xlarge or at least 600dp wide
        Resources resources = alertDialogContext.getResources();
        boolean isLargeScreen;
        // The low four bits of screenLayout are the size class, and values above 3 mean xlarge.
        // Example: size class 2 with smallestScreenWidthDp 600 counts as large, so isPhoneLayout
        // is false; with 360 it is a phone layout.
        if ((0xf & resources.getConfiguration().screenLayout) > 3) {
            isLargeScreen = true;
        } else {
            Configuration configuration = resources.getConfiguration();
            isLargeScreen = (0xf & configuration.screenLayout) <= 3
                    && configuration.smallestScreenWidthDp >= 600;
        }
        isPhoneLayout = !isLargeScreen;
        // Create the dialog builder
        DialogBuilder alertDialogBuilder = new DialogBuilder
                (alertDialogContext, isPhoneLayout);
        // Inflate the root dialog view and set it as the title of the alert
        LayoutInflater alertDialogLayoutInflater = LayoutInflater.from
                (alertDialogContext);
        // This root view becomes the alert's custom title, holding the title text, item name and
        // header buttons.
        dialogRootView = alertDialogLayoutInflater.inflate
                (2130968627, null);
        View rootView = dialogRootView;
        Context context = ((Fragment) this).mHost == null ? null
                : ((Fragment) this).mHost.context;
        String title = sharingStrings.getTitle();
        SharingOptionsBinder.bind(rootView, context, teamDriveInfo, title,
                itemName);
        Views.findView(dialogRootView, 2131689797)
                .setContentDescription(sharingStrings.getHint());
        Views.findView(dialogRootView, 2131689798)
                .setContentDescription(((Fragment) this).getResources().getString
                        (2131887068));
        ((AlertDialog.Builder) alertDialogBuilder).setCustomTitle(dialogRootView);
        dialogRootView.setAccessibilityDelegate(new
                                                        ClearEventClassNameDelegate());
        // Apply the list theme to the base context used for inflating the list
        Context activityLayoutContext = ((ContextThemeWrapper) alertDialogContext)
                .getBaseContext();
        activityLayoutContext.setTheme(2131951797);
        LayoutInflater activityLayoutInflater = LayoutInflater.from
                (activityLayoutContext);
        // Inflate the list.
        View dropdownContainer = activityLayoutInflater.inflate(2130968626, null);

        ViewGroup spacerView = (ViewGroup) Views.findView(dropdownContainer, 2131689788);
        View topSpacerView;
        // Team drive member mode inserts a different header layout at index 0 of the container.
        if (sharingMode.isTeamDriveMemberMode()) {
            topSpacerView = activityLayoutInflater.inflate(2130968635,
                    spacerView, false);
        } else {
            topSpacerView = activityLayoutInflater.inflate(2130968629,
                    spacerView, false);
        }

        spacerView.addView(topSpacerView, 0);

        // The workflow's member list is sorted in place with AclEntryComparator before the avatar
        // adapter gets it.
        List membersList = docListEntryLoader.getWorkflow().getMembers();
        Collections.sort(membersList, AclEntryComparator.instance);

        DynamicContactListView contactListView = (DynamicContactListView) dropdownContainer
                .findViewById(2131689735);
        contactListView.setManageTDMembersMode(sharingMode.isTeamDriveMemberMode());
        contactListView.setAdapter(new SharingAvatarAdapter(alertDialogContext,
                membersList, contactsProvider));
        aclPermissionListener.removeObserver(contactListView);

        View footerView = dropdownContainer.findViewById(2131689791);
        ((TextView) Views.findView(footerView, 2131689792)).setText
                (sharingStrings.getSubtitle(teamDriveInfo));
        // A tap on the footer goes to SendClickListener.
        footerView.setOnClickListener(new SendClickListener(this));
        alertDialogBuilder.setView(dropdownContainer);
        // Find the sharing option view.
        SharingOptionView sharingOptionsView = (SharingOptionView) Views.findView
                (dropdownContainer, 2131689812);
        // Role precedence: the arguments' ROLE_KEY wins, then the saved state's ROLE_KEY, then the
        // defaultRole chosen in onCreate.
        Bundle arguments = ((Fragment) this).getArguments();
        // A role should exist if the privilege level is being toggled.
        // Restore it. If not, just get a default.
        RoleOptions role;
        if (arguments != null && arguments.containsKey(ROLE_KEY)) {
            AclType.CombinedRole combinedRole = (AclType.CombinedRole)
                    arguments.get(ROLE_KEY);
            role = sharingMode.withRole(combinedRole,
                    resourceEntry.getKind());
        } else if (savedInstanceState != null && savedInstanceState.containsKey
                (ROLE_KEY)) {
            AclType.CombinedRole combinedRole = (AclType.CombinedRole)
                    savedInstanceState.get(ROLE_KEY);
            role = sharingMode.withRole(combinedRole,
                    resourceEntry.getKind());
        } else {
            role = defaultRole;
        }

        // Set the options on the SharingOptionView and set the current selection
        SharingOptionAdapter sharingOptionAdapter = new SharingOptionAdapter(alertDialogContext,
                availableRoles);
        // positionOf gives the index of the role in the adapter. A negative result throws
        // IllegalArgumentException after the adapter has already been set on the view.
        int roleOptionsPosition = sharingOptionAdapter.positionOf(role);
        sharingOptionsView.setAdapter(sharingOptionAdapter, roleOptionsPosition);

        if (roleOptionsPosition < 0) {
            throw new IllegalArgumentException();
        }
        selectionState.selection = roleOptionsPosition;
        selectionState.holder = new SelectionStateHolder.ViewHolder(sharingOptionsView);
        if (selectionState.selection < 0) {
            selectionState.selection = 0;
        }
        // Without an autocomplete adapter, a plain MultiAutoCompleteTextView is used. Otherwise a
        // chips RecipientEditTextView is used, with its own dropdown layouter and the adapter.
        AutoCompleteAdapter autoCompleteAdapter = autocompleteAdapterProvider
                .getAdapter();
        if (autoCompleteAdapter == null) {
            recipientInput = (MultiAutoCompleteTextView) alertDialogLayoutInflater
                    .inflate(2130968633, null);
        } else {
            recipientInput = (RecipientEditTextView) alertDialogLayoutInflater
                    .inflate(2130968628, null);
            ((RecipientEditTextView) recipientInput)
                    .setDropdownChipLayouter(new DropdownChipLayouter
                            (alertDialogLayoutInflater, alertDialogContext));
            recipientInput.setAdapter(autoCompleteAdapter);
        }
        recipientTokenizer = new Rfc822Tokenizer();
        recipientInput.setTokenizer(recipientTokenizer);
        recipientInput.setSelectAllOnFocus(true);
        // On phones the dropdown spans the full display width. Metrics come from the Activity's
        // window manager, or from the "window" system service for other contexts.
        if (isPhoneLayout) {
            MultiAutoCompleteTextView recipientInput = this.recipientInput;
            Context context2 = ((Fragment) this).mHost == null ? null : ((Fragment)
                    this).mHost.context;
            DisplayMetrics metrics = new DisplayMetrics();
            (context2 instanceof Activity ? ((Activity) context2)
                    .getWindowManager() : (WindowManager) context2
                    .getSystemService("window")).getDefaultDisplay()
                    .getMetrics(metrics);
            recipientInput.setDropDownWidth(metrics.widthPixels);
        }
        recipientInput.setHint(sharingStrings.getFooter());
        TextInputLayout textInputLayout = (TextInputLayout) Views.findView(dropdownContainer,
                2131689800);
        // The recipient field is created in code, so it is inserted into its TextInputLayout here.
        textInputLayout.addView(recipientInput);
        messageInput = (EditText) Views.findView(dropdownContainer, R.id.message);
        messageInputLayout = (TextInputLayout) Views.findView(dropdownContainer, 2131689789);
        // The dialog is created before tinting, so the tinting code can check it for null.
        dialog = alertDialogBuilder.create();
        // Tinting only happens when team drive info was given in onCreate.
        if (teamDriveInfo != null) {
            int defaultColor = new ColorHolder(teamDriveInfo.themeColor
                    .rgbColor).argb;
            Context activityContext2 = ((Fragment) this).mHost == null
                    ? null : ((Fragment) this).mHost.context;
            if (dialog != null && dialogRootView != null && activityContext2 != null) {
                dialogRootView.setBackgroundColor(defaultColor);

                int iconColor = ContextCompat.getColor(activityContext2,
                        17170443);
                int primaryColor = ContextCompat.getColor(activityContext2,
                        2131493081);
                // Use whichever icon color contrasts more with the theme color
                if (!(ColorContrast.contrastRatio(iconColor, defaultColor) >
                        ColorContrast.contrastRatio(primaryColor, defaultColor))) {
                    iconColor = primaryColor;
                }

                Drawable nativeDrawable = ((ImageButton)
                        Views.findView(dialogRootView, 2131689748))
                        .getDrawable();
                // mutate gives each drawable its own state, so the color filter does not spread to
                // other drawables loaded from the same resource.
                nativeDrawable.mutate();
                nativeDrawable.setColorFilter(new PorterDuffColorFilter
                        (iconColor, PorterDuff.Mode.SRC_IN));
                Drawable additionalDrawable = ((ImageButton)
                        Views.findView(dialogRootView, 2131689797))
                        .getDrawable();
                additionalDrawable.mutate();
                additionalDrawable.setColorFilter(new PorterDuffColorFilter
                        (iconColor, PorterDuff.Mode.SRC_IN));
                Drawable extraDrawable = ((ImageButton)
                        Views.findView(dialogRootView, 2131689798))
                        .getDrawable();
                extraDrawable.mutate();
                extraDrawable.setColorFilter(new PorterDuffColorFilter
                        (iconColor, PorterDuff.Mode.SRC_IN));
            }

            setLayoutColor((ColorableTextInputLayout) textInputLayout, defaultColor);
            setLayoutColor((ColorableTextInputLayout) messageInputLayout, defaultColor);
        }
        // Saved addresses are appended first and argument addresses after, with no separator
        // between them. An empty result becomes null.
        StringBuilder sb = new StringBuilder();
        if (savedInstanceState != null && savedInstanceState.containsKey
                (CONTACT_ADDRESSES_KEY)) {
            sb.append(savedInstanceState.getString(CONTACT_ADDRESSES_KEY));
        }
        if (arguments != null && arguments.containsKey
                (CONTACT_ADDRESSES_KEY)) {
            sb.append(arguments.getString(CONTACT_ADDRESSES_KEY));
        }
        String defaultText = sb.length() == 0 ? null : sb.toString();
        // The listener is given the prefilled address text and the saved state.
        alertDialogBuilder.onShowListener = new DialogButtonListener(this, defaultText,
                savedInstanceState);
        return dialog;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Registers under TAG once attached. onCreate and onResume do the same, and onDestroy
        // removes it.
        super.onAttach(activity);
        dialogFragmentRegistry.get().putListener(TAG, this);
        // String.valueOf turns a null tag into "null", so the confirm tag is still built. For
        // example, tag TAG gives TAG followed by "confirmSharingDialog".
        StringBuilder sb = new StringBuilder(String.valueOf(mTag));
        sb.append("confirmSharingDialog");
        confirmSharingTag = sb.toString();
    }

    /**
     * Acts only when this fragment's TAG is the top back stack entry. It then announces the title
     * and, 1500 ms later, moves accessibility focus to the given view. onBackStackChanged calls it
     * with the recipient field.
     */
    public final void onSendClicked(View view) {
        HostActivity activity = ((Fragment) this).mHost == null ? null
                : (HostActivity) ((Fragment) this).mHost.activity;
        if (activity != null) {
            int lastEntryIndex = mFragmentManager.getBackStackEntryCount() - 1;
            if (lastEntryIndex >= 0) {
                String tag = mFragmentManager.getBackStackEntryAt(lastEntryIndex).getName();
                // Checks identity first, then equals for non-null names.
                if ((tag == TAG || (tag != null && tag.equals
                        (TAG)))) {
                    AccessibilityUtils.announceText(activity, view,
                            sharingStrings.getTitle());
                    MainThreadUtils.mainHandler.postDelayed
                            (new AccessibilityFocusRunnable(view), 1500L);
                }
            }
        }
    }

    /**
     * Only onTextChanged reacts to edits.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected final void inject(Activity activity) {
        // Fills the @Inject fields through the SharingDialogVisitor component found for the
        // activity.
        ComponentUtils.getComponent(SharingDialogVisitor.class, activity).visit(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialogFragmentRegistry.get().putListener(TAG, this);
        AclModel aclModel = docListEntryLoader.getWorkflow();
        // Without a workflow or members, every dialog is dismissed and setup stops.
        // sharingStrings, roles and mode defaults then stay unset, and onCreateDialog's dismissed
        // branch avoids them.
        if (aclModel == null || aclModel.getMembers() == null) {
            dismissAllDialogs();
            return;
        }

        docListEntryLoader.setListener(aclChangeListener);
        aclPermissionListener.setListener(contactListenerImpl);
        // An alpha of 1 is fully opaque.
        enabledAlpha = 1;
        TypedValue outValue = new TypedValue();
        ((Fragment) this).getResources().getValue(2131558570, outValue, true);
        disabledAlpha = outValue.getFloat();
        ResourceSpec setEntrySpec = aclModel.getResourceSpec();
        resourceEntry = resourceSpecProvider.getEntry(setEntrySpec);
        Bundle bundle = ((Fragment) this).getArguments();
        if (bundle != null) {
            // A missing "mode" keeps MANAGE_VISITORS, and a null value also falls back to it.
            if (bundle.containsKey("mode")) {
                sharingMode = (SharingMode) bundle.getSerializable("mode");
                if (sharingMode == null) {
                    sharingMode = SharingMode.MANAGE_VISITORS;
                }
            }

            if (bundle.containsKey("itemName")) {
                itemName = bundle.getString("itemName");
            }
        }

        availableRoles = dialogFragmentRegistry.get().getLimitedRoleOptions
                (sharingMode);
        // The default role depends on the mode and on the entry's kind, and must appear in
        // availableRoles.
        defaultRole = sharingMode.getDefaultOption(resourceEntry.getKind());

        // indexOf returns -1 when the default role is missing, which throws
        // IndexOutOfBoundsException with "index (-1) must not be negative".
        int requiredIndex = availableRoles.indexOf(defaultRole);
        int size = availableRoles.size();
        if (requiredIndex < 0 || requiredIndex >= size) {
            String messageFormat;
            if (requiredIndex < 0) {
                Object[] objArr = {"index", requiredIndex};
                messageFormat = Preconditions.format
                        ("%s (%s) must not be negative", objArr);
            } else if (size < 0) {
                StringBuilder sb = new StringBuilder(26);
                sb.append("negative size: ");
                sb.append(size);
                throw new IllegalArgumentException(sb.toString());
            } else {
                Object[] objArr2 = {"index", requiredIndex, Integer
                        .valueOf(size)};
                messageFormat = Preconditions.format
                        ("%s (%s) must be less than size (%s)", objArr2);
            }
            throw new IndexOutOfBoundsException(messageFormat);
        }

        if (requiredIndex < 0) {
            throw new IllegalArgumentException();
        }
        selectionState.selection = requiredIndex;
        // A saved selection replaces the default index. getInt yields 0 when the key is absent.
        if (savedInstanceState != null) {
            selectionState.selection = savedInstanceState.getInt(
                    SELECTED_POSITION);
        }
        // Team drive info is kept only when the member-list feature is on and the argument is
        // present. Otherwise the dialog is not tinted.
        if (featureChecker.isFeatureEnabled(TeamDriveFeatures
                .sharingMemberListFeature) && bundle != null && bundle.containsKey
                (TEAM_DRIVE_INFO_KEY)) {
            teamDriveInfo = (TeamDriveSnapshot)
                    bundle.getSerializable(TEAM_DRIVE_INFO_KEY);
        }
        SharingTheme theme = new SharingTheme(((Fragment) this)
                .getResources(), sharingMode);
        // Member mode uses FullSharingOptionsProvider and other modes use
        // LimitedSharingOptionsProvider, both built from the theme's resources.
        if (theme.sharingMode.isTeamDriveMemberMode()) {
            sharingStrings = new FullSharingOptionsProvider(theme
                    .resources);
        } else {
            sharingStrings = new LimitedSharingOptionsProvider(theme
                    .resources);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int
            after) {
    }

    /**
     * Does nothing if the value is unchanged. The view swap uses dialog.findViewById, so the
     * dialog must exist, and it only applies in team drive member mode.
     */
    public final void setAdvancedMode(boolean advancedMode) {
        if (this.advancedMode == advancedMode) {
            return;
        }
        this.advancedMode = advancedMode;
        if (sharingMode.isTeamDriveMemberMode()) {
            SharingOptionView sharingOptionsView = (SharingOptionView) dialog
                    .findViewById(2131689812);
            View advancedOptionsView = dialog.findViewById(2131689814);
            Views.setViewsVisible(advancedMode, new View[]{sharingOptionsView});
            Views.setViewsVisible(!advancedMode, new View[]{advancedOptionsView});
        }
    }

    /**
     * Hides the keyboard and disables cancel. If the progress bar and dialog exist, it shows an
     * indeterminate bar, hides the content and disables send. A modal call also shows the alert
     * container and announces a string; otherwise that container is hidden.
     */
    public final void setSendingInProgress(boolean modalProgress) {
        hideKeyboard();
        if (cancelButton != null) {
            cancelButton.setEnabled(false);
        }
        if (progressBar != null && dialog != null) {
            MainThreadUtils.checkMainThread();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            progressBar.setProgress(0);
            dialog.findViewById(2131689787).setVisibility(View.INVISIBLE);
            View view = dialog.findViewById(2131689793);
            view.setVisibility(View.VISIBLE);
            sendButton.setEnabled(false);
            View alertContainer = dialog.findViewById(2131689795);
            if (modalProgress) {
                HostActivity activity = ((Fragment) this).mHost == null ? null
                        : (HostActivity) ((Fragment) this).mHost.activity;
                AccessibilityUtils.announceResId(activity, view, 2131887622);
                alertContainer.setVisibility(View.VISIBLE);
            } else {
                alertContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the index kept in selectionState, which onPause refreshed from the view.
        bundle.putInt(SELECTED_POSITION, selectionState.selection);
        if (messageInput != null) {
            bundle.putBoolean(FOCUS_MESSAGE_VIEW_KEY, messageInput.hasFocus());
        }
        SharingOptionView sharingOptionsView = (SharingOptionView) dialog.findViewById(2131689812);
        SharingOptionAdapter adapter = sharingOptionsView.adapter;
        int selection = sharingOptionsView.selection;
        // The role comes from the view's current row. A row with no option saves no role, so
        // recreation falls back to the arguments or to defaultRole.
        RoleOptions roleOptions = adapter.rows.get(selection).option;
        if (roleOptions != null) {
            bundle.putSerializable(ROLE_KEY, roleOptions.getCombinedRole());
        }
        boolean isPopupShowing = sharingOptionsView.popup != null &&
                sharingOptionsView.popup.isShowing();
        bundle.putBoolean(SHOW_SHARING_OPTIONS_KEY, isPopupShowing);
        bundle.putBoolean(ADVANCED_MODE_KEY, advancedMode);
        bundle.putBoolean(SKIP_SENDING_NOTIFICATIONS_KEY,
                skipSendingNotifications);
        bundle.putString(MESSAGE_VIEW_STORED_TEXT_KEY, storedMessageText);
    }

    /**
     * Skipping notifications disables the message field. Accessibility importance moves to the
     * layout (1 is yes, 2 is no), so the label is read, and the typed text is stashed and cleared.
     * Example: typed "hi" becomes stored "hi" with an empty field, and un-skipping puts "hi" back.
     */
    public final void setSkipSendingNotifications(boolean
                                                          skipNotifications) {
        skipSendingNotifications = skipNotifications;
        if (skipNotifications) {
            messageInput.setEnabled(false);
            messageInput.setFocusable(false);
            messageInput.setFocusableInTouchMode(false);
            setMessageLabel(2131887587);
            ViewCompat.IMPL.setImportantForAccessibility(messageInput, 2);
            ViewCompat.IMPL.setImportantForAccessibility(messageInputLayout, 1);
            storedMessageText = messageInput.getText().toString();
            messageInput.setText("");
            return;
        }
        messageInput.setEnabled(true);
        messageInput.setFocusable(true);
        messageInput.setFocusableInTouchMode(true);
        setMessageLabel(2131887594);
        ViewCompat.IMPL.setImportantForAccessibility(messageInput, 1);
        ViewCompat.IMPL.setImportantForAccessibility(messageInputLayout, 2);
        if (storedMessageText != null) {
            messageInput.setText(storedMessageText);
        }
    }

    @Override
    public final void setAllowEdit(boolean allow) {
        // Edit permission maps to advancedMode.
        setAdvancedMode(allow);
    }

    @Override
    public final void setAllowComment(boolean allow) {
        // Comment permission maps to skipping notification emails.
        setSkipSendingNotifications(allow);
    }

    /**
     * Send path once the confirm step finishes. It re-shows this dialog, maps the confirmed
     * addresses to ACL entries with the selected role, and starts modal progress.
     */
    @Override
    public final void onSharingConfirmed(Bundle args) {
        if (dismissed) {
            return;
        }
        dialog.show();
        String[] contacts = args.getStringArray("confirmSharing_contactAddresses");
        // A missing address array becomes an empty list. No entries are built, but the update is
        // still sent and progress still shown.
        List<String> contactAddresses = contacts == null ? Collections
                .<String>emptyList() : Arrays.asList(contacts);
        SelectionStateHolder selectionState = this.selectionState;
        if (selectionState.holder == null) {
            throw new NullPointerException();
        }
        // Reads the selection from the live view rather than the stored index, then bounds-checks
        // it against availableRoles.
        int selection = selectionState.holder.view.selection;
        int size = availableRoles.size();
        if (selection < 0 || selection >= size) {
            String messageFormat;
            if (selection < 0) {
                Object[] objArr = {"index", selection};
                messageFormat = Preconditions.format
                        ("%s (%s) must not be negative", objArr);
            } else if (size < 0) {
                StringBuilder sb = new StringBuilder(26);
                sb.append("negative size: ");
                sb.append(size);
                throw new IllegalArgumentException(sb.toString());
            } else {
                Object[] objArr2 = {"index", selection, Integer.valueOf(size)};
                messageFormat = Preconditions.format
                        ("%s (%s) must be less than size (%s)", objArr2);
            }
            throw new IndexOutOfBoundsException(messageFormat);
        }

        RoleOptions roleOptions = availableRoles.get(selection);
        AclModel aclModel = docListEntryLoader.getWorkflow();
        // Without a workflow, a snackbar message is shown and nothing is sent, so no progress
        // starts.
        if (aclModel == null) {
            snackbarUtil.setMessage(((Fragment) this).getResources().getString
                    (2131887579));
            return;
        }
        AclType.CombinedRole role = roleOptions.getCombinedRole();
        // The model is saved before the new entries are applied to it.
        aclModel.save();
        int initialArraySize = contactAddresses.size();
        Preconditions2.checkNonNegative(initialArraySize, "initialArraySize");

        // Create an ACL type for each recipient.
        ArrayList<AclType> aclTypes = new ArrayList<>(initialArraySize);
        String message;
        // An empty message becomes null.
        if (this.messageInput == null) {
            message = null;
        } else {
            String text = this.messageInput.getText().toString();
            message = text.isEmpty() ? null : text;
        }

        TeamDriveMemberAcl member = null;
        // In member mode one TeamDriveMemberAcl with default flags is shared by every entry.
        // Otherwise it stays null.
        if (sharingMode.isTeamDriveMemberMode()) {
            member = new TeamDriveMemberAcl(role, new PermissionFlags.PermissionFlagsBuilder().build());
        }

        for (String contactAddress : contactAddresses) {
            AclType.Builder builder = new AclType.Builder();
            builder.emailAddress = contactAddress;
            builder.entrySpec = resourceEntry.getEntrySpec();
            AclType.Builder roleBuilder = builder.setCombinedRole(role);
            roleBuilder.teamDriveMemberAcl = member;
            roleBuilder.isNew = true;
            roleBuilder.emailMessage = message;
            roleBuilder.scope = AclType.Scope.USER;
            // A notification is sent unless the user chose to skip it.
            roleBuilder.sendNotification = !skipSendingNotifications;

            AclType aclType = roleBuilder.build();
            aclModel.applyAclType(aclType);
            aclTypes.add(aclType);

        }

        if (analytics != null) {
            analytics.scheduleGc(TRACKER_ADD_PEOPLE);
        }
        // Updates are handed off first, then the modal progress state is shown.
        aclChangeNotifier.get().sendAclUpdate(aclModel, aclTypes);
        setSendingInProgress(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-registers on every resume, even after dismissal.
        dialogFragmentRegistry.get().putListener(TAG, this);
        if (dismissed) {
            return;
        }
        AclModel aclModel = docListEntryLoader.getWorkflow();
        if (aclModel == null || aclModel.getMembers() == null) {
            dismissAllDialogs();
            return;
        }
        SelectionStateHolder selectionState = this.selectionState;
        // The holder is set in onCreateDialog. If it is missing, an exception is thrown here.
        if (selectionState.holder == null) {
            throw new NullPointerException();
        }
        SelectionStateHolder.ViewHolder holder = selectionState.holder;
        int selection = selectionState.selection;
        // Restores the index that onPause copied out.
        holder.view.setSelection(selection);
        DialogFragment dialogFragment = (DocumentAclListDialogFragment)
                mFragmentManager.findFragmentByTag("DocumentAclListDialogFragment");
        // When the ACL list dialog is open, it is brought forward, this dialog is hidden, and this
        // dialog stops listening to the presenter.
        if (dialogFragment != null && dialogFragment.getDialog() != null) {
            dialogFragment.getDialog().show();
            ((DialogFragment) this).getDialog().hide();
            sharingDialogController.getState().sharingListeners.remove(aclChangeListener);
        }

        SharingCallbackBase aclChangeListener = this.aclChangeListener;
        HostActivity hostActivity = ((Fragment) this).mHost == null ? null
                : (HostActivity) ((Fragment) this).mHost.activity;
        // Attaches the ACL listener to the host activity and the workflow's resource spec.
        aclChangeListener.attach(hostActivity, docListEntryLoader.getWorkflow().getResourceSpec());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Set before super so any callback during dismissal already sees it. notifyFinished then
        // tells the confirm controller the flow is over.
        dismissed = true;
        super.onDismiss(dialog);
        aclChangeNotifier.get().notifyFinished();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Runs only while attached and while the recipient field has focus, so other edits do not
        // change the send button.
        if ((((Fragment) this).mHost == null ? null : (HostActivity) ((Fragment) this).mHost.activity) != null
                && recipientInput.hasFocus()) {
            updateSendButton();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SelectionStateHolder selectionState = this.selectionState;
        if (selectionState.holder == null) {
            throw new NullPointerException();
        }
        // Copies the view's selection into the holder for onResume and onSaveInstanceState.
        selectionState.selection = selectionState.holder.view.selection;
    }

    @Override
    public final void onDestroy() {
        // Undoes the registrations: back stack listener, registry entry, text watcher and
        // presenter listener.
        mFragmentManager.removeOnBackStackChangedListener(this);
        dialogFragmentRegistry.get().removeListener(TAG);
        if (recipientInput != null) {
            recipientInput.removeTextChangedListener(this);
        }
        sharingDialogController.getState().sharingListeners.remove(aclChangeListener);
        super.onDestroy();
    }

    /**
     * Scrolls the container so the last recipient line stays visible. Example: top 40, 3 lines and
     * text size 16 give 40 + 2 × 16 = 72.
     */
    @Override
    public final void scrollToBottom() {
        View view = dialog.findViewById(2131689787);
        if (view != null) {
            view.scrollTo(0, recipientInput.getTop() + ((-1 + recipientInput
                    .getLineCount()) * (int) recipientInput.getTextSize()));
        }
    }

    @Override
    public final void onBackStackChanged() {
        if (mFragmentManager != null) {
            // Once the ACL list dialog is gone and this dialog exists, it listens again, re-shows,
            // and announces through onSendClicked. Otherwise it stops listening.
            if ((DocumentAclListDialogFragment) mFragmentManager.findFragmentByTag
                    ("DocumentAclListDialogFragment") == null
                    && ((DialogFragment) this).getDialog() != null) {
                sharingDialogController.getState().sharingListeners.add(aclChangeListener);
                ((DialogFragment) this).getDialog().show();
                onSendClicked(recipientInput);
            } else {
                sharingDialogController.getState().sharingListeners.remove(aclChangeListener);
            }
        }
    }

    /**
     * Enables send only when the recipient text has non-whitespace content. Example: "  " trims to
     * length 0, so send is disabled and drawn at disabledAlpha.
     */
    public final void updateSendButton() {
        boolean enable = recipientInput != null
                && TextUtils.getTrimmedLength(recipientInput.getText()) > 0;
        sendButton.setEnabled(enable);
        if (enable) {
            sendButton.setAlpha(enabledAlpha);
        } else {
            sendButton.setAlpha(disabledAlpha);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // An open overflow sheet is closed whenever this dialog starts.
        Fragment fragment = mFragmentManager.findFragmentByTag("OverflowAddCollaboratorTextDialogFragment");
        if (fragment instanceof SheetFragment) {
            ((SheetFragment) fragment).dismiss();
        }
    }

    /**
     * Re-shows the dialog and calls setSendingInProgress(false), which still shows the progress
     * view and disables send, with only the alert container hidden. It then reloads the entry with
     * true.
     */
    @Override
    public final void onSharingCancelled() {
        dialog.show();
        setSendingInProgress(false);
        sharingDialogController.loadEntry(resourceEntry.getEntrySpec(), true);
    }

    @Override
    public final void onSharingConfirmedWithoutArguments() {
        // Enters modal progress, then re-shows the dialog.
        setSendingInProgress(true);
        dialog.show();
    }

    public final void hideKeyboard() {
        HostActivity hostActivity = ((Fragment) this).mHost == null ? null
                : (HostActivity) ((Fragment) this).mHost.activity;

        // Acts only when attached and the dialog has a focused view, whose window token is used to
        // hide the soft keyboard.
        if (hostActivity != null && dialog != null && dialog.getCurrentFocus() != null) {
            Activity activity = ((Fragment) this).mHost == null ? null
                    : (HostActivity) ((Fragment) this).mHost.activity;
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService
                    ("input_method");
            inputMethodManager.hideSoftInputFromWindow(dialog
                    .getCurrentFocus().getWindowToken(), 0);
        }
    }

}
