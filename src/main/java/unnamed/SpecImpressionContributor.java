/*
 * Looks up the entry for a stored spec each time the envelope is written and adds its details
 * through addImpression, with no open duration. If the store returns null, the envelope is left
 * unchanged.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class SpecImpressionContributor implements DetailsWriter {

    private EntryImpressions owner;

    private EntrySpec spec;

    public SpecImpressionContributor(EntryImpressions owner, EntrySpec spec) {
        this.owner = owner;
        this.spec = spec;
    }

    @Override
    public final void write(EnvelopeMessage record) {
        EntryImpressions owner = this.owner;
        EntrySpec spec = this.spec;
        EntryFields entry = owner.entryStore.getEntry(spec);
        if (entry != null) {
            owner.addImpression(record, entry, null);
        }
    }

}
