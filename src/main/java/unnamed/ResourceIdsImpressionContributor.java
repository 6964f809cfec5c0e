/*
 * Writes one details record per resource id, with only the id set, into the envelope's metadata,
 * replacing any existing entries. The entries follow the collection's iteration order, and
 * entryCount equals the collection size; an empty collection writes an empty array with count 0.
 * The owner argument is not stored.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class ResourceIdsImpressionContributor implements DetailsWriter {

    private Collection resourceIds;

    public ResourceIdsImpressionContributor(EntryImpressions owner, Collection resourceIds) {
        this.resourceIds = resourceIds;
    }

    @Override
    public final void write(EnvelopeMessage record) {
        Collection spec = this.resourceIds;
        List<ClientDetails.EntryDetails> resourceIds = new LinkedList<>();
        // Unchecked cast; an element that is not a String throws ClassCastException when the loop
        // reaches it.
        for (String resourceId : (Collection<String>) spec) {
            final ClientDetails.EntryDetails entry = new ClientDetails.EntryDetails();
            entry.resourceId = resourceId;
            resourceIds.add(entry);
        }

        ClientDetails.EntryDetails[] entries = resourceIds.toArray(new ClientDetails.EntryDetails[resourceIds.size()]);
        record.metadata = EventDetailsUtil.orDefault(record.metadata);
        record.metadata.entries = entries;
        record.metadata.entryCount = entries.length;
    }

}
