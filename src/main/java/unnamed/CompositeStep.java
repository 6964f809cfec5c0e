package unnamed;

/**
 * An animation step that applies several child steps.
 */
public final class CompositeStep implements AnimationStep {

  private ImmutableList<AnimationStep> steps;

  private CompositeStep(ImmutableList<AnimationStep> steps) {
    if (steps == null) throw new NullPointerException();
    this.steps = steps;
  }

  /**
   * Creates a new {@code CompositeStep} that will step the {@code steps}.
   */
  public CompositeStep(AnimationStep... stepsArr) {
    this(ImmutableList.copyOf(stepsArr));
  }

  /**
   * Apply each child step in order.
   */
  @Override
  public final void apply(float t) {
    // Steps run in array order with the same t; a later step can overwrite a property set by an
    // earlier one.
    ImmutableList<AnimationStep> steps = this.steps;
    int size = steps.size();
    int i = 0;
    while (i < size) {
      AnimationStep step = steps.get(i);
      i++;
      step.apply(t);
    }
  }
}
