/*
 * Makes the builder's current modifier and a new one write to the same envelope, the earlier one
 * first. The earlier modifier is read from the builder at construction, before addModifier
 * replaces it with this chain.
 */
package unnamed;

/**
 * Modifier that chains two other modifier classes.
 */
final class ModifierChain implements DetailsWriter {
  private TrackerEventBuilder.Builder builder;
  private DetailsWriter first;
  private DetailsWriter second;

  ModifierChain(TrackerEventBuilder.Builder builder, DetailsWriter second) {
    this.builder = builder;
    this.second = second;
    this.first = builder.modifier;
  }

  @Override
  public final void write(EnvelopeMessage envelope) {
    this.first.write(envelope);
    this.second.write(envelope);
  }
}
