/*
 * Completes an email-sharing request once an access-list model has loaded. On success it collects
 * the first non-empty email of each displayed member and builds a mailto intent whose subject is
 * formatted from the entry's name. It then pins the intent to the resolved activity, tags it with
 * the account name and starts it. On failure it logs, picks a message by network state, and shows
 * it through the action's PopupController after a short delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

final class EmailSharingCallback implements FutureCallback {
    private EmailSharingAction action;
    private TeamDriveResult entry;
    private AccountId accountId;

    EmailSharingCallback(EmailSharingAction object, TeamDriveResult entryExtras, AccountId accountId) {
        this.action = object;
        this.entry = entryExtras;
        this.accountId = accountId;
    }

    @Override
    public final void onSuccess(Object result) {
        // result is cast to AclModel; a result of any other type fails here with
        // ClassCastException.
        List<AclMember> displayMembers = ((AclModel)result).getDisplayMembers();
        
        ArrayList addresses = new ArrayList();

        for (AclMember member : displayMembers) {
            List<String> memberEmails = member.principal.emails;
            // Members with a null or empty email list are skipped, and only the first address of
            // each member is used, e.g. emails [a, b] contributes only a.
            if (memberEmails != null && !memberEmails.isEmpty()) {
                String email = memberEmails.get(0);
                if (!TextUtils.isEmpty(email)) {
                    addresses.add(email);
                }
            }
        }
        Activity activity = this.action.activityProvider.get();
        
        Resources resources = activity.getResources();
        
        String[] emails = (String[]) addresses.toArray(new String[addresses.size()]);
        
        String entryTitle = this.entry.editor.name;
        String claimText = resources.getString(2131886783, entryTitle);
        
        Intent intent = EmailSharingAction.createEmailIntent(emails, claimText);
        // Setting the component to the resolved activity sends the intent straight to that one
        // handler.
        intent.setComponent(intent.resolveActivity(activity.getPackageManager()));

        IntentUtils.putAccountName(activity, intent, this.accountId.name);

        activity.startActivity(intent);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        int n;

        // 6 is the Log.ERROR priority; the failure is logged only when LogConfig.level is at or
        // below it.
        if (6 >= LogConfig.level) {
            Log.e("EmailTeamDriveAction", "Failure getting SharingInfo for Team Drive.", throwable);
        }
        NetworkInfo networkInfo = this.action.connectivity.connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        
        // Offline and online failures show different message strings.
        if (!connected) {
            n = 2131886782;
        } else {
            n = 2131886781;
        }
        PopupController popupController = this.action.popupController;
        EmailSharingAction emailSharingAction = this.action;
        String message = emailSharingAction.activityProvider.get().getResources().getString(n);

        // A visible banner with a different title is dismissed first so the new message replaces
        // it; a banner already showing the same text is left in place.
        if (popupController.presenter.isBannerVisible()
                && !TextUtils.equals((CharSequence)popupController.title, (CharSequence)message)) {
            popupController.dismiss(true);
        }

        if (message == null) {
            throw new NullPointerException();
        }
        popupController.title = message;
        // The title is set now, but the popup is refreshed on the main thread 500 ms later through
        // DeferredRefreshRunnable.
        MainThreadUtils.mainHandler.postDelayed(new DeferredRefreshRunnable(popupController, false), 500L);
    }
}
