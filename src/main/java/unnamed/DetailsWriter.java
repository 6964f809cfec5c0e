/*
 * Contract for code that fills in fields of an envelope message before the envelope is tracked.
 */
package unnamed;

public interface DetailsWriter {
    void write(EnvelopeMessage envelopeMessage);
}
