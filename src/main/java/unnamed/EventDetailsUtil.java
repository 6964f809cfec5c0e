/*
 * Shared helpers for envelope writers: singleton no-op and default writers, a factory for
 * impression-code writers, the two metadata setters they delegate to, and null-to-new-instance
 * fallbacks for many message types. The metadata setters create the client details object only
 * when it is missing, so several writers can act on one envelope without erasing each other's
 * fields.
 */
package unnamed;

public final class EventDetailsUtil {
    /**
     * Shared instances; both writer classes hold no state, so one of each serves every caller.
     */
    public static final DetailsWriter NOOP_WRITER = NoOpWriter.INSTANCE;
    public static final DetailsWriter DEFAULT_WRITER = DefaultDetailsWriter.INSTANCE;

    /**
     * Builds a new writer on every call; nothing is cached per code.
     */
    public static DetailsWriter writerFor(int impressionCode) {
        return new ImpressionCodeWriter(impressionCode);
    }

    static final void noop() {
    }

    /**
     * Marks the metadata as type 2 and records the code; any other metadata fields already present
     * are left as they were.
     */
    static final void setImpressionCode(int impressionCode, EnvelopeMessage envelopeMessage) {
        if (envelopeMessage.metadata == null) {
            envelopeMessage.metadata = new ClientDetails();
        }
        // Type 2 goes with a stored impression code, while setDefaultType uses type 1 and leaves
        // any earlier impressionCode in place.
        envelopeMessage.metadata.type = 2;
        envelopeMessage.metadata.impressionCode = impressionCode;
    }

    /**
     * Called by the default writer; it changes only the type, so an impression code written
     * earlier stays in the metadata.
     */
    static final void setDefaultType(EnvelopeMessage envelopeMessage) {
        if (envelopeMessage.metadata == null) {
            envelopeMessage.metadata = new ClientDetails();
        }
        envelopeMessage.metadata.type = 1;
    }

    /**
     * Each orDefault overload returns its argument when non-null and otherwise a freshly
     * constructed object. The new object is not stored anywhere, so callers must assign the result
     * back, as FlagsDetailsWriter does with envelope metadata, or later writes are lost.
     */
    public static Catalog orDefault(Catalog catalog) {
        return catalog != null ? catalog : new Catalog();
    }

    public static CacheRecord.CounterSet orDefault(CacheRecord.CounterSet counterSet) {
        return counterSet != null ? counterSet : new CacheRecord.CounterSet();
    }

    public static CacheRecord.Summary orDefault(CacheRecord.Summary summary) {
        return summary != null ? summary : new CacheRecord.Summary();
    }

    public static CacheRecord orDefault(CacheRecord cacheRecord) {
        return cacheRecord != null ? cacheRecord : new CacheRecord();
    }

    public static Node orDefault(Node node) {
        return node != null ? node : new Node();
    }

    public static DurationDetails orDefault(DurationDetails flags3) {
        return flags3 != null ? flags3 : new DurationDetails();
    }

    public static SyncErrorDetails orDefault(SyncErrorDetails details) {
        return details != null ? details : new SyncErrorDetails();
    }

    public static SyncErrorDetails.Failure orDefault(SyncErrorDetails.Failure failure) {
        return failure != null ? failure : new SyncErrorDetails.Failure();
    }

    public static ClientDetails orDefault(ClientDetails clientDetails) {
        return clientDetails != null ? clientDetails : new ClientDetails();
    }

    public static ConnectivityDetails orDefault(ConnectivityDetails level2) {
        return level2 != null ? level2 : new ConnectivityDetails();
    }

    public static SearchActionItemStats.Item orDefault(SearchActionItemStats.Item item) {
        return item != null ? item : new SearchActionItemStats.Item();
    }

    public static SearchActionItemStats orDefault(SearchActionItemStats section2) {
        return section2 != null ? section2 : new SearchActionItemStats();
    }

    public static ClientDetails.DetailsPartD orDefault(ClientDetails.DetailsPartD detailsPartD) {
        return detailsPartD != null ? detailsPartD : new ClientDetails.DetailsPartD();
    }

    public static ClientDetails.DetailsPartF orDefault(ClientDetails.DetailsPartF detailsPartF) {
        return detailsPartF != null ? detailsPartF : new ClientDetails.DetailsPartF();
    }

    public static ClientDetails.DetailsPartG orDefault(ClientDetails.DetailsPartG detailsPartG) {
        return detailsPartG != null ? detailsPartG : new ClientDetails.DetailsPartG();
    }

    public static ClientDetails.DetailsPartU orDefault(ClientDetails.DetailsPartU detailsPartU) {
        return detailsPartU != null ? detailsPartU : new ClientDetails.DetailsPartU();
    }

    public static ClientDetails.DetailsPartW orDefault(ClientDetails.DetailsPartW detailsPartW) {
        return detailsPartW != null ? detailsPartW : new ClientDetails.DetailsPartW();
    }

    public static ConfigMessage orDefault(ConfigMessage configMessage) {
        return configMessage != null ? configMessage : new ConfigMessage();
    }

    public static PrimaryRecord orDefault(PrimaryRecord primaryRecord) {
        return primaryRecord != null ? primaryRecord : new PrimaryRecord();
    }
}
