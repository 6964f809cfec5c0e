/*
 * Runs an ordered chain of confirmation dialogs before a sharing change and reports the outcome to
 * a listener found by tag. The injected steps are sorted by ordinal once, at construction. All
 * per-flow data travels in a Bundle that holds the entry details, the dialog tag, the listener tag
 * and the current step index. startConfirmSharing builds that bundle and calls advance. advance
 * shows the next step whose prepare accepts the bundle, or calls notifyListener when a step is
 * declined or the steps run out. The progress and inProgress fields let advance reject a call
 * whose step index is not the one it expects. startServerConfirm shows one server dialog outside
 * this chain.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.DasherInfo;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;
import com.google.android.apps.docs.sharing.ServerConfirmDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public final class ConfirmSharingDialogManager {
    /**
     * Index that the next advance call must carry in the bundle; it is -1 before the first step
     * and after a flow ends.
     */
    private int progress;
    private HostActivity provider;
    private ListenerRegistry listenerRegistry;
    private List<ConfirmStep> steps;
    /**
     * While false, the next advance adopts the bundle's index instead of checking it against
     * progress.
     */
    private boolean inProgress = false;

    /**
     * One confirmation stage; its ordinal sets its place in the chain, and prepare decides whether
     * it applies to the given bundle.
     */
    public static abstract class ConfirmStep implements Comparable {
        public abstract ConfirmSharingDialogFragment createFragment();

        public abstract int getOrdinal();

        public abstract boolean prepare(Bundle bundle);

        @Override
        public int compareTo(Object o) {
            ConfirmStep other = (ConfirmStep) o;
            // Orders steps by ordinal; Integer.compareTo cannot overflow the way a subtraction of
            // two ints could.
            return Integer.valueOf(getOrdinal()).compareTo(Integer.valueOf(other.getOrdinal()));
        }

        /**
         * Sorting puts equal ordinals next to each other, so checking neighbours finds every
         * duplicate. For example, ordinals {3, 1, 3} sort to 1, 3, 3 and throw at i = 2. An empty
         * or single-step set skips the loop.
         */
        public static ImmutableList<ConfirmStep> sortSteps(Set<ConfirmStep> steps) {
            List sortedSteps = new ArrayList(steps);
            Collections.sort(sortedSteps);
            int i = 1;
            while (i < sortedSteps.size()) {
                if (((ConfirmStep) sortedSteps.get(i)).getOrdinal() != ((ConfirmStep) sortedSteps.get(i - 1)).getOrdinal()) {
                    i++;
                } else {
                    throw new IllegalArgumentException("Duplicate ordinal value");
                }
            }
            return ImmutableList.copyOf(sortedSteps);
        }
    }

    @Inject
    public ConfirmSharingDialogManager(Set<ConfirmStep> steps, HostActivity provider, ListenerRegistry listenerRegistry) {
        // Sorting here makes list index equal to run order, and a duplicate ordinal makes
        // construction fail.
        this.steps = ConfirmStep.sortSteps(steps);
        this.provider = provider;
        this.listenerRegistry = listenerRegistry;
    }

    /**
     * Packs the flow's inputs under fixed keys that every step and fragment reads back;
     * plusMediaAttribute must be non-null because its sqlValue is read.
     */
    public static Bundle createArguments(String entryName, PlusMediaAttribute plusMediaAttribute, DasherInfo dasherInfo, List<String> contactAddresses, Long expiryDate, AclType.CombinedRole newRole, boolean isSelfDowngrade, boolean isOnlyOrganizer, boolean isShared, boolean isTeamDriveMember, boolean isTeamDriveItem) {
        Bundle bundle = new Bundle();
        bundle.putString("confirmSharing_entryName", entryName);
        bundle.putInt("confirmSharing_plusMedia", plusMediaAttribute.sqlValue);
        bundle.putParcelable("confirmSharing_dasherInfo", dasherInfo);
        bundle.putBoolean("confirmSharing_downgradeMyself", isSelfDowngrade);
        bundle.putBoolean("confirmSharing_isSoleOrganizer", isOnlyOrganizer);
        bundle.putBoolean("confirmSharing_isShared", isShared);
        bundle.putBoolean("confirmSharing_isTeamDriveMember", isTeamDriveMember);
        bundle.putBoolean("confirmSharing_isTeamDriveItem", isTeamDriveItem);
        // Every address is stored; with an expiry date the first address is also kept as the one
        // whose expiry it is, so the list must then hold at least one entry.
        bundle.putStringArray("confirmSharing_contactAddresses", contactAddresses.toArray(new String[0]));
        if (expiryDate != null) {
            bundle.putLong("confirmSharing_expirationDate", expiryDate.longValue());
            bundle.putString("confirmSharing_expirationContact", contactAddresses.get(0));
        }
        // The role key is absent rather than null when no role is given.
        if (newRole != null) {
            bundle.putSerializable("confirmSharing_Role", newRole);
        }
        return bundle;
    }

    /**
     * Walks forward from the bundle's index. For example, a fresh flow at -1 with three steps
     * tries step 0. If step 0's prepare returns false, the loop continues to step 1 as if step 0
     * had been confirmed. The first step that accepts the bundle is shown and the method returns,
     * and that dialog's result later comes back through another advance call.
     */
    public final void advance(Bundle arguments, boolean confirmed) {
        while (true) {
            int stepIndex = arguments.getInt("confirmSharing_progress");
            // The first call of a flow trusts the bundle's index; later calls must match it.
            if (!this.inProgress) {
                this.progress = stepIndex;
            }
            this.inProgress = true;
            // A call carrying a different index than expected, such as a stale dialog reporting
            // twice, is rejected.
            if (stepIndex != this.progress) {
                throw new IllegalStateException(String.format(Locale.US, "Expected progress %d, got %d; offending caller: %s", new Object[]{Integer.valueOf(this.progress), Integer.valueOf(stepIndex), this.steps.get(stepIndex)}));
            } else {
                int nextIndex = stepIndex + 1;
                this.progress = nextIndex;
                // A refusal, or running past the last step, ends the flow. For example, with 3
                // steps and stepIndex = 2, nextIndex is 3, so the listener is notified.
                if (!confirmed || nextIndex >= this.steps.size()) {
                    // passArguments is true, so a confirming listener receives the full bundle.
                    notifyListener(arguments, true, confirmed);
                    return;
                }
                // The new index is written before the fragment gets the bundle, so the fragment's
                // result carries the index this manager expects next.
                arguments.putInt("confirmSharing_progress", this.progress);
                ConfirmStep confirmStep = this.steps.get(nextIndex);
                if (confirmStep == null) {
                    throw new NullPointerException();
                } else if (confirmStep.prepare(arguments)) {
                    // Dialogs are shown through the host activity's fragment manager, under the
                    // caller-supplied dialog tag.
                    FragmentManager3 fragmentManager = this.provider.fragments.host.fragmentManager;
                    String string = arguments.getString("confirmSharing_dialogTag");
                    ConfirmSharingDialogFragment createFragment = confirmStep.createFragment();
                    ((Fragment) createFragment).setArguments(arguments);
                    ((DialogFragment) createFragment).show(fragmentManager, string);
                    return;
                } else {
                    // A step that does not apply counts as confirmed, and the loop re-reads the
                    // index written above, which matches progress.
                    confirmed = true;
                }
            }
        }
    }

    /**
     * Looks up the listener by the bundle's listener tag. When none is registered, it throws with
     * the tags of the host's current fragments to help locate the missing one. State is reset
     * before the listener runs, so a flow started from inside the callback begins cleanly.
     */
    public final void notifyListener(Bundle arguments, boolean passArguments, boolean confirmed) {
        String string = arguments.getString("confirmSharing_listenerTag");
        ListenerRegistry.Listener listener = this.listenerRegistry.getListener(string);
        if (listener == null) {
            StringBuilder stringBuilder = new StringBuilder();
            List fragments = ((FragmentManager2) this.provider.fragments.host.fragmentManager).getFragments();
            stringBuilder.append('[');
            if (fragments != null) {
                for (Fragment fragment : (List<Fragment>) fragments) {
                    if (!(fragment == null || fragment.mTag == null)) {
                        stringBuilder.append(fragment.mTag).append(",");
                    }
                }
                stringBuilder.append(']');
            }
            throw new NullPointerException(String.format(Locale.US, "Null listener[listenerTag=%s, progress=%s, provider=%s, taggedFragments=%s]", new Object[]{string, Integer.valueOf(arguments.getInt("confirmSharing_progress")), this.provider, stringBuilder.toString()}));
        }
        this.progress = -1;
        this.inProgress = false;
        // Three outcomes: confirmed with the bundle, confirmed without it, or cancelled.
        if (confirmed) {
            if (passArguments) {
                listener.onSharingConfirmed(arguments);
            } else {
                listener.onSharingConfirmedWithoutArguments();
            }
        } else {
            listener.onSharingCancelled();
        }
    }

    /**
     * Starts a new flow. listenerTag must be non-null, while dialogFragmentTag is not checked. Any
     * flow already running is abandoned with a warning, and its listener is not notified.
     */
    public final void startConfirmSharing(String dialogFragmentTag, String listenerTag, String entryName, PlusMediaAttribute plusMediaAttribute, DasherInfo dasherInfo, List<String> contactAddresses, Long expiryDate, AclType.CombinedRole newRole, boolean isSelfDowngrade, boolean isOnlyOrganizer, boolean isShared, boolean isTeamDriveMember, boolean isTeamDriveItem) {
        if (listenerTag == null) {
            throw new NullPointerException();
        }
        Bundle createArguments = createArguments(entryName, plusMediaAttribute, dasherInfo, contactAddresses, expiryDate, newRole, isSelfDowngrade, isOnlyOrganizer, isShared, isTeamDriveMember, isTeamDriveItem);
        createArguments.putString("confirmSharing_dialogTag", dialogFragmentTag);
        createArguments.putString("confirmSharing_listenerTag", listenerTag);
        this.progress = -1;
        if (this.inProgress) {
            // 5 equals android.util.Log.WARN, so the warning is logged only when the configured
            // level allows warnings.
            if (5 >= LogConfig.level) {
                Log.w("ConfirmSharingDialogManager", "confirmSharing called, but confirm sharing flow is already in progress.");
            }
            // Clearing the flag makes advance adopt the fresh -1 instead of throwing on the old
            // index.
            this.inProgress = false;
        }
        createArguments.putInt("confirmSharing_progress", this.progress);
        // confirmed is true, so the first applicable step is tried rather than the flow ending at
        // once.
        advance(createArguments, true);
    }

    /**
     * Shows a single server confirmation dialog and stores both tags in its arguments; progress
     * and inProgress are left unchanged.
     */
    public final void startServerConfirm(String dialogFragmentTag, String listenerTag, String alertTitle, String dialogBody, boolean requiresConfirmation) {
        ServerConfirmDialogFragment serverConfirmDialogFragment = ServerConfirmDialogFragment.newInstance(alertTitle, dialogBody, requiresConfirmation);
        Bundle arguments = ((Fragment) serverConfirmDialogFragment).getArguments();
        arguments.putString("confirmSharing_dialogTag", dialogFragmentTag);
        arguments.putString("confirmSharing_listenerTag", listenerTag);
        ((DialogFragment) serverConfirmDialogFragment).show(this.provider.fragments.host.fragmentManager, dialogFragmentTag);
    }
}
