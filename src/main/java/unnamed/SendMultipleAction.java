/*
 * Hands two or more selected entries to another app through a send-multiple intent. isEnabled
 * decides whether the action is offered, using connectivity, a feature flag, account metadata and
 * the entry policy. applyToSelection then collects the entries' fields and starts the intent built
 * by ShareIntentBuilder. applyWithCallback starts no intent itself.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

/**
 * A {@link SelectionAction} that sends multiple selected entries to another
 * application by using a {@link ShareIntentBuilder}.
 *
 * <p>This action is enabled when the device is online and at least two entries
 * of the same account are selected, all of which can be sent.
 */
public final class SendMultipleAction implements SelectionAction {

    private AccountAboutContentReader accountAboutContentReader;
    private Connectivity connectivity;
    private Context context;
    private DefaultEntryActionPolicy entryActionPolicy;
    private FeatureChecker featureChecker;
    private ShareIntentBuilder shareIntentBuilder;

    @Inject
    public SendMultipleAction(AccountAboutContentReader accountAboutContentReader, Connectivity connectivity,
                              Context context, DefaultEntryActionPolicy entryActionPolicy, FeatureChecker featureChecker,
                              ShareIntentBuilder shareIntentBuilder) {
        this.accountAboutContentReader = accountAboutContentReader;
        this.connectivity = connectivity;
        this.context = context;
        this.entryActionPolicy = entryActionPolicy;
        this.featureChecker = featureChecker;
        this.shareIntentBuilder = shareIntentBuilder;
    }

    @Override
    public final void applyToSelection(AccountId accountId, ImmutableList items) {
        boolean hasSeveral;
        int size = items.size();
        // A single item or an empty list is rejected with IllegalArgumentException before any
        // intent is built.
        if (size > 1) {
            hasSeveral = true;
        } else {
            hasSeveral = false;
        }
        if (!hasSeveral) {
            throw new IllegalArgumentException();
        }
        ImmutableList.Builder<EntryFields> builder = new ImmutableList.Builder<EntryFields>();
        for (int index = 0; index < size; index++) {
            // The intent is built from the items' entry fields, in selection order.
            builder.add(((SelectionItem) items.get(index)).entry);
        }
        // The activity is started from the injected Context.
        this.context.startActivity(this.shareIntentBuilder.createSendMultipleIntent(builder.build()));
    }

    @Override
    public final void applyWithCallback(Runnable runnable, AccountId accountId, ImmutableList items) {
        // Only the callback runs here; sending happens through applyToSelection.
        runnable.run();
    }

    @Override
    public final boolean isEnabled(ImmutableList items, Object ignored) {
        boolean isConnected;
        boolean enabled = true;
        // No active network, or one that is not connected, counts as offline.
        NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            isConnected = true;
        } else {
            isConnected = false;
        }
        // Being offline, having the feature off, or selecting fewer than two items each disable
        // the action before any account metadata is read.
        if (!isConnected || !this.featureChecker.isEnabled(CommonFeature.SEND_MULTIPLE) || items.size() < 2) {
            return false;
        }
        // The first item's account selects the metadata used in every item's kind check.
        AccountId accountId2 = ((SelectionItem) items.get(0)).entry.getEntryAccountId();
        AccountMetadataWithDate accountMetadata = this.accountAboutContentReader.getAccountMetadata(accountId2);
        int size = items.size();
        for (int index = 0; index < size; index++) {
            SelectionItem selectionItem = (SelectionItem) items.get(index);
            if (!accountId2.equals(selectionItem.entry.getEntryAccountId())) {
                // An item from another account throws instead of returning false.
                throw new IllegalArgumentException();
            }
            EntryFields entryFields = selectionItem.entry;
            // A copy is sent as the entry's content, so each entry needs the download check (canCopy).
            if (!this.entryActionPolicy.canCopy(entryFields) || !DocumentKindChecks.supportsKind(entryFields, this.entryActionPolicy, accountMetadata, Kind.PDF)) {
                return false;
            }
            enabled = true;
        }
        // Reaching this line means every item passed, so the result is true; for example, three
        // copyable entries of one account while online.
        return enabled;
    }
}
