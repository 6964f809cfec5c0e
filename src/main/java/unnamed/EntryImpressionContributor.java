/*
 * Adds a fixed entry's details to an envelope's metadata through EntryImpressions.addImpression,
 * with no open duration, whenever the envelope is written.
 */
package unnamed;

public final class EntryImpressionContributor implements DetailsWriter {

    private EntryImpressions owner;

    private EntryFields entry;

    public EntryImpressionContributor(EntryImpressions owner, EntryFields entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void write(EnvelopeMessage record) {
        owner.addImpression(record, entry, null);
    }

}
