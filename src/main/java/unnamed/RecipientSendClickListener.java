/*
 * Handles the send click. It splits the recipient text into tokens with the fragment's tokenizer,
 * trims them, drops empty ones, removes duplicates and checks the result with EmailValidator. If
 * every address is valid, it hides the keyboard and starts the confirm-sharing flow, which reports
 * back under the listener tag "AddCollaboratorTextDialogFragment". Otherwise it shows a message
 * listing the invalid addresses. With no addresses or no workflow model, nothing happens.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;
import com.google.android.apps.docs.sharing.SharingUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RecipientSendClickListener extends DebouncedViewClickListener {
    private AddCollaboratorTextDialogFragment fragment;

    RecipientSendClickListener(AddCollaboratorTextDialogFragment fragment, ClickHandler clickHandler) {
        super(clickHandler);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        AddCollaboratorTextDialogFragment addCollaboratorTextDialogFragment = this.fragment;
        AclModel aclModel = addCollaboratorTextDialogFragment.docListEntryLoader.getWorkflow();
        String text = addCollaboratorTextDialogFragment.recipientInput.getText().toString();
        // The HashSet removes duplicates, but it does not keep the typed order of the addresses.
        Set hashSet = new HashSet();
        int i = 0;
        // Each pass reads from i to findTokenEnd and resumes one past that end. For example, if
        // findTokenEnd returns 3 for i = 0, the token is text[0..3) and the next pass starts at 4.
        while (i < text.length()) {
            String trim = text.substring(i, addCollaboratorTextDialogFragment.recipientTokenizer.findTokenEnd(text, i)).trim();
            // Blank tokens, such as those between two adjacent separators, are dropped.
            if (trim.length() > 0) {
                hashSet.add(trim);
            }
            i = addCollaboratorTextDialogFragment.recipientTokenizer.findTokenEnd(text, i) + 1;
        }
        ArrayList arrayList = new ArrayList(hashSet);
        // An empty recipient list or a null workflow model makes the click do nothing.
        if (arrayList.size() != 0 && aclModel != null) {
            List invalidAddresses = EmailValidator.getInvalidAddresses(arrayList);
            if (invalidAddresses.isEmpty()) {
                addCollaboratorTextDialogFragment.hideKeyboard();
                // The two nulls are expiryDate and newRole, so neither an expiration nor a role is
                // stored; the two false values are the self-downgrade and only-organizer flags.
                addCollaboratorTextDialogFragment.dialogFragmentFactory.startConfirmSharing(addCollaboratorTextDialogFragment.confirmSharingTag, "AddCollaboratorTextDialogFragment", addCollaboratorTextDialogFragment.resourceEntry.getFileName(), addCollaboratorTextDialogFragment.resourceEntry.getPlusMedia(), aclModel.getDasherInfo(), arrayList, null, null, false, false, SharingUtilities.isShared(aclModel), addCollaboratorTextDialogFragment.sharingMode.isTeamDriveMemberMode(), addCollaboratorTextDialogFragment.sharingMode.isTeamDriveMode());
                return;
            }
            // A plural string is chosen by the number of invalid addresses and filled with them
            // joined by ", ".
            addCollaboratorTextDialogFragment.snackbarUtil.setMessage(((Fragment) addCollaboratorTextDialogFragment).getResources().getQuantityString(2131820545, invalidAddresses.size(), new Object[]{TextUtils.join(", ", invalidAddresses.toArray())}));
        }
    }
}
