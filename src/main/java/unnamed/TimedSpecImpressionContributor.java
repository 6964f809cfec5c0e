/*
 * Does the same as SpecImpressionContributor, but passes the stored time to addImpression as the
 * entry's open duration. The entry is looked up when the envelope is written.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class TimedSpecImpressionContributor implements DetailsWriter {

    private EntryImpressions owner;

    private EntrySpec spec;

    private long time;

    public TimedSpecImpressionContributor(EntryImpressions editorsEntryImpressions, EntrySpec spec,
            long time) {
        this.owner = editorsEntryImpressions;
        this.spec = spec;
        this.time = time;
    }

    @Override
    public final void write(EnvelopeMessage impression) {
        EntryImpressions owner = this.owner;
        EntrySpec spec = this.spec;
        long openDuration = this.time;
        EntryFields entry = owner.entryStore.getEntry(spec);
        // An entry missing from the store leaves the envelope without entry details or a duration.
        if (entry != null) {
            owner.addImpression(impression, entry, Long.valueOf(openDuration));
        }
    }

}
