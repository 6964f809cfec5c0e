/*
 * Shows an empty-state panel whose title, message and action button text depend on a backup Mode.
 * configure() picks the mode from the user type, the platform level, the given account and the
 * boolean flag. It reports an impression to the tracker when one is set, stores the account and
 * then calls refreshUi() to fill the three text views. The mode, account, configured flag and
 * visibility go through EmptyViewState, so the panel survives recreation. The action button stays
 * hidden until configure() has run or a state saved after it has been restored.
 */
package com.google.android.apps.docs.drive.carbon;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.docs.tracker.Tracker;

import unnamed.AccountId;
import unnamed.ActionCodeSetter;
import unnamed.UiEventTracker;
import unnamed.BackupEmptyViewClickListener;
import unnamed.BackupEmptyViewStateCreator;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;

public class BackupEmptyView extends LinearLayout {
    /**
     * Account whose name fills the BACKED_UP_ON_ANOTHER_ACCOUNT message; it stays null when
     * configure() was given null, and refreshUi() throws if the mode needs it then.
     */
    private AccountId backupOwnerAccountId;
    /**
     * Decides whether refreshUi() shows the action button: false until configure() runs or a saved
     * state with true is restored.
     */
    public boolean configured;
    public OnLinkClickListener linkClickListener;
    /**
     * Never null after init(), which starts it at INELIGIBLE; writeToParcel calls mode.name() and
     * would fail on null.
     */
    public Mode mode;
    private TextView messageView;
    private TextView titleView;
    /**
     * Optional; while null, configure() sets the mode without sending any impression event.
     */
    private UiEventTracker activityTracker;
    private TextView actionView;

    /**
     * Saved state for the view; the field order written in writeToParcel must match the read order
     * in the Parcel constructor.
     */
    public static final class EmptyViewState extends View.BaseSavedState {
        public static final Parcelable.Creator<EmptyViewState> CREATOR = new BackupEmptyViewStateCreator();
        public final AccountId backupOwnerAccountId;
        public final boolean configured;
        public final Mode mode;
        public final int visibility;

        public EmptyViewState(Parcel parcel) {
            super(parcel);
            this.backupOwnerAccountId = (AccountId) parcel.readSerializable();
            // The mode travels by constant name, so reordering constants keeps old states
            // readable, but renaming one makes valueOf throw IllegalArgumentException on restore.
            this.mode = Mode.valueOf(parcel.readString());
            this.configured = parcel.readByte() != 0;
            this.visibility = parcel.readInt();
        }

        EmptyViewState(Parcelable parcelable, AccountId accountId, Mode mode, boolean z, int i) {
            super(parcelable);
            this.backupOwnerAccountId = accountId;
            this.mode = mode;
            this.configured = z;
            this.visibility = i;
        }

        @Override // android.view.View.BaseSavedState, android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeSerializable(this.backupOwnerAccountId);
            parcel.writeString(this.mode.name());
            parcel.writeByte((byte) (this.configured ? 1 : 0));
            parcel.writeInt(this.visibility);
        }
    }

    public enum Mode {
        INELIGIBLE(1),
        BACKUP_OFF(2),
        NOT_BACKED_UP(3),
        BACKED_UP_ON_ANOTHER_ACCOUNT(4),
        NOT_SYSTEM_USER(5),
        NO_CONNECTION(6);

        /** Value reported to the activity tracker for this mode. */
        public final int code;

        Mode(int code) {
            this.code = code;
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(Mode mode);
    }

    /**
     * Every constructor calls init(), so the child views and the default mode exist before
     * configure() or a restore can touch them.
     */
    public BackupEmptyView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init();
    }

    public BackupEmptyView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    public BackupEmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BackupEmptyView(Context context) {
        super(context);
        init();
    }

    /**
     * Precedence is non-system user, then pre-Lollipop, then the account checks, so z only matters
     * for a system user on API 21+ with a non-null account. Example: system user, API 23, account
     * set, z false gives BACKED_UP_ON_ANOTHER_ACCOUNT, code 4 is reported, and the message shows
     * the account name. A null account gives BACKUP_OFF whatever z is.
     */
    public final void configure(AccountId accountId, boolean z) {
        boolean systemUser;
        Context context = getContext();
        // Determine whether the current user is the system user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // "user" is the value of Context.USER_SERVICE.
            UserManager userManager = (UserManager) context.getApplicationContext().getSystemService("user");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                systemUser = userManager.isSystemUser();
            } else {
                // Before API 23 there is no isSystemUser(), so a user serial number of 0 counts as
                // the system user.
                systemUser = userManager.getSerialNumberForUser(android.os.Process.myUserHandle()) == 0;
            }
        } else {
            // UserManager only exists from API 17, so older devices are treated as the system
            // user.
            systemUser = true;
        }
        if (!systemUser) {
            this.mode = Mode.NOT_SYSTEM_USER;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (accountId == null) {
                this.mode = Mode.BACKUP_OFF;
            } else if (z) {
                this.mode = Mode.NOT_BACKED_UP;
            } else {
                this.mode = Mode.BACKED_UP_ON_ANOTHER_ACCOUNT;
            }
        } else {
            this.mode = Mode.INELIGIBLE;
        }
        if (this.activityTracker != null) {
            UiEventTracker actionTracker = this.activityTracker;
            int i = this.mode.code;
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.impressionCode = 83010;
            // The mode's code goes into the event through ActionCodeSetter, so each mode can be
            // told apart in the tracked impressions.
            TrackerEvent trackerEvent = builder.addModifier(new ActionCodeSetter(i)).build();
            actionTracker.tracker.trackEventWithParams(new TrackerSession(actionTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), trackerEvent);
        }
        // The account and the flag must be stored before refreshUi(), which reads both: one for
        // the another-account message and the other for action visibility.
        this.backupOwnerAccountId = accountId;
        this.configured = true;
        refreshUi();
    }

    @Override // android.view.View
    public boolean isSaveEnabled() {
        return true;
    }

    @Override // android.view.View
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Assumes the state came from onSaveInstanceState below; any other Parcelable throws
        // ClassCastException.
        EmptyViewState emptyViewState = (EmptyViewState) parcelable;
        this.backupOwnerAccountId = emptyViewState.backupOwnerAccountId;
        this.mode = emptyViewState.mode;
        this.configured = emptyViewState.configured;
        // Visibility is restored explicitly because it is part of EmptyViewState, not of the
        // superclass state.
        setVisibility(emptyViewState.visibility);
        refreshUi();
        super.onRestoreInstanceState(emptyViewState.getSuperState());
    }

    @Override // android.view.View
    protected Parcelable onSaveInstanceState() {
        // Captures the current visibility as well, so a hidden panel stays hidden after
        // recreation.
        return new EmptyViewState(super.onSaveInstanceState(), this.backupOwnerAccountId, this.mode, this.configured, getVisibility());
    }

    public void setActivityTracker(UiEventTracker actionTracker) {
        this.activityTracker = actionTracker;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.linkClickListener = onLinkClickListener;
    }

    private void init() {
        // The layout is attached to this LinearLayout; if it lacked the action_button id,
        // findViewById would return null and the next line would throw.
        LayoutInflater.from(getContext()).inflate(R.layout.carbon_backup_empty_view, this, true);
        this.titleView = (TextView) findViewById(R.id.title);
        this.messageView = (TextView) findViewById(R.id.message);
        this.actionView = (TextView) findViewById(R.id.action_button);
        this.actionView.setOnClickListener(new BackupEmptyViewClickListener(this));
        this.mode = Mode.INELIGIBLE;
    }

    /**
     * Only writes the texts for the current mode and then applies action visibility, so it can be
     * called repeatedly, for example after a restore. A restored state with configured false hides
     * the action in every mode.
     */
    public final void refreshUi() {
        Resources resources = getResources();
        switch (this.mode) {
            case INELIGIBLE:
                this.titleView.setText(R.string.carbon_backup_ineligible_title);
                this.messageView.setText(R.string.carbon_backup_ineligible_message);
                this.actionView.setText(R.string.carbon_backup_ineligible_action);
                break;
            case BACKUP_OFF:
                this.titleView.setText(R.string.carbon_backup_backup_off_title);
                this.messageView.setText(R.string.carbon_backup_backup_off_message);
                this.actionView.setText(R.string.carbon_backup_backup_off_action);
                break;
            case NOT_BACKED_UP:
                this.titleView.setText(R.string.carbon_backup_not_backed_up_title);
                this.messageView.setText(R.string.carbon_backup_not_backed_up_message);
                this.actionView.setText(R.string.carbon_backup_not_backed_up_action);
                break;
            case BACKED_UP_ON_ANOTHER_ACCOUNT:
                // Guards the format argument below, which dereferences the account.
                if (this.backupOwnerAccountId == null) {
                    throw new IllegalStateException(String.valueOf("backupOwnerAccountId must not be null to configure as BACKED_UP_ON_ANOTHER_ACCOUNT"));
                }
                this.titleView.setText(R.string.carbon_backup_backed_up_on_another_account_title);
                TextView textView = this.messageView;
                // The account name is the single format argument of the message string.
                Object[] objArr = {this.backupOwnerAccountId.name};
                textView.setText(resources.getString(R.string.carbon_backup_backed_up_on_another_account_message, objArr));
                this.actionView.setText(R.string.carbon_backup_backed_up_on_another_account_action);
                break;
            case NOT_SYSTEM_USER:
                this.titleView.setText(R.string.carbon_backup_not_system_user_title);
                this.messageView.setText(R.string.carbon_backup_not_system_user_message);
                this.actionView.setText(2131887508);
                break;
            // Only the title and message change here; the action view keeps whatever text an
            // earlier mode gave it.
            case NO_CONNECTION:
                this.titleView.setText(2131887110);
                this.messageView.setText(2131886817);
                break;
            default:
                break;
        }
        // The action button is GONE rather than INVISIBLE when not configured, so it takes no
        // layout space.
        TextView textView2 = this.actionView;
        boolean showAction = true;
        if (!this.configured) {
            showAction = false;
        }
        textView2.setVisibility(showAction ? View.VISIBLE : View.GONE);
    }
}
