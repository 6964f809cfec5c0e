package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.teamdrive.emptyview.EmptyViewKind;

/**
 * Builds instances of {@link TeamDriveEmptyViewHolder} pre-configured for empty list views. The
 * actual content of the empty list views depends on the {@link EmptyViewKind} provided.
 */
public final class TeamDriveEmptyViewFactory {

    public final HostActivity activity;
    public final FeedbackReporter dialogHelper;
    public final Provider<AccountId> accountIdProvider;
    public final LayoutInflater inflater;
    public final String memberPermissionContext;
    public final String memberPermissionUrl;

    public TeamDriveEmptyViewFactory(HostActivity hostActivity, FeedbackReporter dialogHelper,
                                     Provider<AccountId> accountIdProvider, FlagStore strings) {
        this.activity = hostActivity;
        this.dialogHelper = dialogHelper;
        this.accountIdProvider = accountIdProvider;

        // Assumes the host activity is an Activity; otherwise the cast throws ClassCastException.
        inflater = ((Activity) hostActivity).getLayoutInflater();
        // Both flag values are read once, for the account current at construction, and reused for
        // every view this factory creates.
        memberPermissionContext = strings
                .getFlagValue(TeamDriveFeatures.memberPermissionContextFlag, accountIdProvider.get());
        memberPermissionUrl = strings
                .getFlagValue(TeamDriveFeatures.memberPermissionUrlFlag, accountIdProvider.get());
    }

    public final TeamDriveEmptyViewHolder createEmptyView(ViewGroup container, EmptyViewKind kind,
                                                          String teamDriveName) {

        // Passes the supplied team drive name so titles can be formatted with it.
        TeamDriveEmptyViewHolder holder = new TeamDriveEmptyViewHolder(activity, dialogHelper,
                accountIdProvider, inflater, memberPermissionContext, memberPermissionUrl, container,
                kind, teamDriveName);

        return holder;
    }

}
