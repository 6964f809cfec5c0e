/*
 * Looks up every spec in the entry store, builds details for each entry found, and writes them in
 * iteration order as the envelope's metadata entries. Specs with no entry are skipped, so
 * entryCount can be smaller than the number of specs. Unlike SpecImpressionContributor, when
 * nothing is found it still writes an empty array with count 0.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class SpecsImpressionContributor implements DetailsWriter {

    private EntryImpressions owner;

    private Collection specs;

    public SpecsImpressionContributor(EntryImpressions owner, Collection specs) {
        this.owner = owner;
        this.specs = specs;
    }

    @Override
    public final void write(EnvelopeMessage record) {
        EntryImpressions owner = this.owner;
        Collection spec = this.specs;
        List<ClientDetails.EntryDetails> entryDetails = new LinkedList<>();
        // Unchecked cast; an element that is not an EntrySpec throws ClassCastException when the
        // loop reaches it.
        for (EntrySpec entrySpec : (Collection<EntrySpec>) spec) {
            EntryFields entry = owner.entryStore.getEntry(entrySpec);
            if (entry != null) {
                entryDetails.add(owner.buildImpression(entry, null));
            }
        }
        ClientDetails.EntryDetails[] entries = entryDetails.toArray(new ClientDetails.EntryDetails[entryDetails.size()]);
        record.metadata = EventDetailsUtil.orDefault(record.metadata);
        record.metadata.entries = entries;
        record.metadata.entryCount = entries.length;
    }

}
